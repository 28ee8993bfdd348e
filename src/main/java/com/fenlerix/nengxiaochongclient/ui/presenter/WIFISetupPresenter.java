/*
 * Presenter that ties WIFISetupActivity to WIFISetupModel through BasePresenter, adding no
 * methods.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.WIFISetupActivity;
import com.fenlerix.nengxiaochongclient.ui.model.WIFISetupModel;

public class WIFISetupPresenter extends BasePresenter<WIFISetupActivity, WIFISetupModel> {

}
