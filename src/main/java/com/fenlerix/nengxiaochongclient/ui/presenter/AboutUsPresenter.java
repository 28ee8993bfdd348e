/*
 * Binds the about-us screen to its model through BasePresenter and adds no behaviour of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.AboutUsActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AboutUsModel;

public class AboutUsPresenter extends BasePresenter<AboutUsActivity, AboutUsModel> {

}
