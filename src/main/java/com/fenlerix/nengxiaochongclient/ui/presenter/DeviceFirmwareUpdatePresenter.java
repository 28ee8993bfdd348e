/*
 * Binds DeviceFirmwareUpdateActivity to DeviceFirmwareUpdateModel through BasePresenter and adds
 * no behavior of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdateActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceFirmwareUpdateModel;

public class DeviceFirmwareUpdatePresenter extends BasePresenter<DeviceFirmwareUpdateActivity, DeviceFirmwareUpdateModel> {
}
