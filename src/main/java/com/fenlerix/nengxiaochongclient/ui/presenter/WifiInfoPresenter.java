/*
 * Presenter that ties WifiInfoActivity to WifiInfoModel through BasePresenter, adding no methods.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.WifiInfoActivity;
import com.fenlerix.nengxiaochongclient.ui.model.WifiInfoModel;

public class WifiInfoPresenter extends BasePresenter<WifiInfoActivity, WifiInfoModel> {
}
