/*
 * Shows a first-launch dialog that reports the user's choice through a static DataCallBack. The
 * negative button reports 1 and the positive button reports 2, and each then closes the dialog.
 * Taps on the service agreement link report 1 and taps on the privacy protocol link report 2, and
 * neither closes the dialog. The callback field is static, so all instances share it, and it must
 * be set with setDataCallBack beforehand or the taps report nothing.
 */
package com.fenlerix.nengxiaochongclient.ui.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.fenlerix.nengxiaochongclient.base.BaseDialogFragment;
import com.fenlerix.nengxiaochongclient.databinding.FirstStartDialogLayoutBinding;

public class FirstStartDialog extends BaseDialogFragment {
    public static DataCallBack dataCallBack;
    private FirstStartDialogLayoutBinding mBinding;

    public static void setDataCallBack(DataCallBack callBack) {
        dataCallBack = callBack;
    }


    public static FirstStartDialog newInstance() {
        return new FirstStartDialog();
    }

    @Override
    protected ViewBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = FirstStartDialogLayoutBinding.inflate(layoutInflater,viewGroup,false);
        // initView runs right after inflation, so mBinding is non-null when the listeners are
        // attached.
        initView();
        return mBinding;
    }

    @Override
    protected void initView() {
        mBinding.negtive.setOnClickListener(view -> {
            if (dataCallBack != null) {
                dataCallBack.onIsAgreeCallBack(1);
            }
            dismiss();

        });
        mBinding.positive.setOnClickListener(view -> {
            if (dataCallBack != null) {
                dataCallBack.onIsAgreeCallBack(2);
            }
            dismiss();
        });
        mBinding.tvServiceAgreement.setOnClickListener(view -> {
            if (dataCallBack != null) {
                dataCallBack.onIsAgreementCallBack(1);
            }

        });
        mBinding.tvPrivacyProtocol.setOnClickListener(view -> {
            if (dataCallBack != null) {
                dataCallBack.onIsAgreementCallBack(2);
            }
        });
    }

    public interface DataCallBack {
        void onIsAgreeCallBack(int isAgree);
        void onIsAgreementCallBack(int type);
    }
}
