/*
 * Binds DeviceFirmwareUpdatingActivity to DeviceFirmwareUpdatingModel through BasePresenter; it
 * adds no methods, so all of its behavior comes from the base class.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdatingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceFirmwareUpdatingModel;

public class DeviceFirmwareUpdatingPresenter extends BasePresenter<DeviceFirmwareUpdatingActivity, DeviceFirmwareUpdatingModel> {
}
