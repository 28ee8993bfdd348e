/*
 * Binds DeviceGearSelectionActivity to DeviceGearSelectionModel through BasePresenter and adds no
 * behavior of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceGearSelectionActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceGearSelectionModel;

public class DeviceGearSelectionPresenter extends BasePresenter<DeviceGearSelectionActivity, DeviceGearSelectionModel> {
}
