package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.RichTextModel;
import com.fenlerix.nengxiaochongclient.utils.GetJsonDataUtil;
import com.fenlerix.nengxiaochongclient.utils.Util;

/**
 * The agreements are shipped with the app (assets/agreements), one html file per language.
 */
public class RichTextPresenter extends BasePresenter<RichTextActivity, RichTextModel> {

    public void getRegisterProto() {
        show("register");
    }

    public void getPrivacyPolicy() {
        show("privacy");
    }

    public void getServiceAgreement() {
        show("charging");
    }

    /**
     * The document in the app's language, "zh" or "en".
     */
    private void show(String document) {
        mView.setContent(new GetJsonDataUtil().getJson(mContext, "agreements/" + document + "_" + Util.getLanguage(mContext) + ".html"));
    }

}
