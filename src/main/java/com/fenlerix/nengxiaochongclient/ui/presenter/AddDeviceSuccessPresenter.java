package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.home.AddDeviceSuccessActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AddDeviceSuccessModel;

/**
 * Adds no behaviour to BasePresenter for the add-device success screen.
 */
public class AddDeviceSuccessPresenter extends BasePresenter<AddDeviceSuccessActivity, AddDeviceSuccessModel> {
}
