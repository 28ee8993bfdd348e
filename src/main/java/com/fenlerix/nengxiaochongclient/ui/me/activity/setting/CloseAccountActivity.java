/*
 * Hosts a three-step account-closure flow as pages of a ViewPager2 with swiping turned off. Pages
 * change only when a JUMP_POSITION bus event carries the target index, so the page fragments drive
 * navigation by posting that event. closeAccountSuccess shows a confirm-only dialog whose button
 * logs the user out.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityCloseAccountBinding;
import com.fenlerix.nengxiaochongclient.ui.me.fragment.CloseAccountFragment;
import com.fenlerix.nengxiaochongclient.ui.me.fragment.CloseAccountFragmentCause;
import com.fenlerix.nengxiaochongclient.ui.me.fragment.CloseAccountFragmentRisk;
import com.fenlerix.nengxiaochongclient.ui.me.fragment.CloseAccountFragmentSuccess;
import com.fenlerix.nengxiaochongclient.ui.model.CloseAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CloseAccountPresenter;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloseAccountActivity extends BaseActivity<CloseAccountPresenter, CloseAccountModel> {
    private ActivityCloseAccountBinding mBinding;
    /**
     * List order is page order: index 0 is the first step, 1 the cause step and 2 the risk step,
     * matching the JUMP_POSITION indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private CloseAccountFragment closeAccountFragment;
    private CloseAccountFragmentCause closeAccountFragmentCause;
    private CloseAccountFragmentRisk closeAccountFragmentRisk;
    private CloseAccountFragmentSuccess CloseAccountSuccess;



    @Override
    public ActivityCloseAccountBinding getBinding() {
        mBinding = ActivityCloseAccountBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //标题
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.closeAccount));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        Button button = mBinding.topBar.addLeftTextButton(R.string.cancel, R.id.iv_left);
        button.setTextColor(getResources().getColor(R.color.theme));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        //设置左边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        // 10 dp is converted to pixels for the current screen density.
        layoutParams.leftMargin =  Utils.dip2px(mContext, 10);
        button.setOnClickListener(v -> {
            finish();
        });
        // Must run before setAdapter so that getItemCount already sees all three pages.
        extracted();
        mBinding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands back the instance already held in the list instead of creating a new
                // fragment.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // A list size is never negative, so this returns 3 once extracted has run.
                return Math.max(fragments.size(), 0);
            }
        });
        //Disable user swiping left and right
        mBinding.viewpager.setUserInputEnabled(false);
    }

    private void extracted() {
        //To close the account step 1   (first step)
        if (closeAccountFragment == null) {
            closeAccountFragment = new CloseAccountFragment();
            fragments.add(closeAccountFragment);
        }
        //To close the account step 2   (second step)
        if (closeAccountFragmentCause == null) {
            closeAccountFragmentCause = new CloseAccountFragmentCause();
            fragments.add(closeAccountFragmentCause);
        }

        //To close the account step 3    (third step)
        if (closeAccountFragmentRisk == null) {
            closeAccountFragmentRisk = new CloseAccountFragmentRisk();
            fragments.add(closeAccountFragmentRisk);
        }
    }

    @Override
    protected boolean useEvent(boolean isUse) {
        //if EventBus is used, receiving must start with @subscribe
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMes(EventMsg eventMsg) {
        if (eventMsg.getMsgId() == EventIndex.JUMP_POSITION) {//change xml  current position
            // The payload must be an Integer page index from 0 to 2; any other type throws
            // ClassCastException on the cast.
            int page = (int) eventMsg.getObj();
            // Passing false jumps to the page without a scroll animation.
            mBinding.viewpager.setCurrentItem(page, false);
        }
    }

    /**
     * close account success
     */
    public void closeAccountSuccess(){
        // Cancel is hidden, so the only way out of the dialog is confirm, which logs the user out.
        WSWarnModalDialog.builder(mContext).setTitle("注销成功").setMessage("账号注销成功").setShowCancel(false).setOnConfirmListener((dialog, which) -> {
            Util.logout(mContext);
        }).show();
    }
}
