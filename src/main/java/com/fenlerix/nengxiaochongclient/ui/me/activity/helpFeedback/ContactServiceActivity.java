/*
 * Shows customer service contacts for the user's area: a phone number, an email address and a
 * WeChat QR code. initView builds the top bar, wires the WeChat row to onClick and asks the
 * presenter for area data. areaDate receives that data, fills the phone and email texts from the
 * first area and stores the QR code address. Tapping the WeChat row opens bigImageLoader, which
 * loads that stored address into a full-screen dialog, so the image shown depends on areaDate
 * having run first.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityContactServiceBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ContactServiceModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ContactServicePresenter;

import java.util.List;

public class ContactServiceActivity extends BaseActivity<ContactServicePresenter, ContactServiceModel> {

    private ActivityContactServiceBinding mBinding;
    /**
     * Image address for the QR dialog. It keeps its initial value until areaDate stores whatever
     * the first area bean returns.
     */
    private String customerServiceQRcode = "";
    private Dialog openBigImageDialog;

    @NonNull
    @Override
    public ActivityContactServiceBinding getBinding() {
        mBinding = ActivityContactServiceBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //调整导航栏样式
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView qmuiqqFaceView = mBinding.topBar.setTitle(getString(R.string.联系客服));
        qmuiqqFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qmuiqqFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        qmuiqqFaceView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton btnBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        btnBack.setPadding(30, 30, 30, 30);
        btnBack.setOnClickListener(v -> finish());
        // onClick does not implement an interface here and is bound only through this method
        // reference.
        mBinding.clServerWechat.setOnClickListener(this::onClick);

        mPresenter.getAreaData();

    }

    public void areaDate(List<ResponseAreaBean.AreaBean> data) {
        // Null or empty data is ignored, which leaves the texts as laid out and the QR address
        // unchanged. Only the first area is used: with three areas, the contacts of index 0 are
        // shown.
        if (data != null && data.size() > 0) {
            ResponseAreaBean.AreaBean areaBean = data.get(0);
            String customerServicePhone = areaBean.getCustomerServicePhone();
            String customerServiceEmail = areaBean.getCustomerServiceEmail();
            // A null or empty value is mapped to an explicit empty string, so the view is cleared
            // rather than given null.
            mBinding.tvPhoneNumber.setText(TextUtils.isEmpty(customerServicePhone) ? "" : customerServicePhone);
            mBinding.tvServerEmailValue.setText(TextUtils.isEmpty(customerServiceEmail) ? "" : customerServiceEmail);
            customerServiceQRcode = areaBean.getCustomerServiceQRcode();

        }
    }

    // Shows the customer service QR code full screen; tapping the image closes it
    private void bigImageLoader() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext, R.style.AlertImage).create();
        // show() comes before setContentView because AlertDialog installs its own layout when it
        // is first shown. If the custom layout were set earlier, it would be replaced.
        dialog.show();
        dialog.setContentView(R.layout.dialog_show_big_iamge);
        ImageView imageView = dialog.findViewById(R.id.iv_big_image);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Zero decor padding plus MATCH_PARENT width and height make the dialog cover the whole
        // window. The changed attributes take effect only once they are written back with
        // setAttributes.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // icon_code is shown while the image loads and stays if the load fails.
        Glide
                .with(ContactServiceActivity.this)
                .load(customerServiceQRcode)
                .placeholder(R.mipmap.icon_code)
                .error(R.mipmap.icon_code)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_server_wechat) {
            bigImageLoader();
        }
    }
}
