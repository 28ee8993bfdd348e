package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;

/**
 * Uses the raw BasePresenter type, so no view or model types are bound.
 */
public class RichTextPresenter extends BasePresenter {

    public void getRegisterProto() {
    }

    public void getPrivacyPolicy() {
    }

}
