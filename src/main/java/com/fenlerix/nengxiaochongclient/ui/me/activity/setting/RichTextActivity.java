/*
 * Chooses an agreement from the "source" extra, sets the matching title and asks the presenter for
 * that document. setContent displays whatever html it is given in the page's web view.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAgreementBinding;
import com.fenlerix.nengxiaochongclient.ui.model.RichTextModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.RichTextPresenter;

/**
 * Shows an agreement chosen by the int extra "source": 0 registration agreement, 1 privacy
 * policy, 7 shared-charging service agreement.
 */
public class RichTextActivity extends BaseActivity<RichTextPresenter, RichTextModel> {
    private ActivityAgreementBinding mBinding;

    @Override
    public ActivityAgreementBinding getBinding() {
        mBinding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        // A missing extra defaults to 0. Any value other than 1 or 7, for example 3, falls through
        // to the registration agreement.
        int source = getIntent().getIntExtra("source", 0);
        String title;
        if (source == 1) {
            title = getString(R.string.隐私政策);
            mPresenter.getPrivacyPolicy();
        } else if (source == 7) {
            title = getString(R.string.能效充共享充电服务协议);
            mPresenter.getServiceAgreement();
        } else {
            title = getString(R.string.注册协议);
            mPresenter.getRegisterProto();
        }
        mBinding.topBar.setTitle(title);
    }

    /**
     * Shows the document's html.
     */
    public void setContent(String html) {
        // With a null base URL, relative links and resources in the html have nothing to resolve
        // against; utf-8 is declared as the text encoding.
        mBinding.tvHtmlContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
