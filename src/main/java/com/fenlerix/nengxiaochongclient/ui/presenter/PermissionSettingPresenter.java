/*
 * Binds PermissionSettingActivity to PermissionSettingModel through BasePresenter and adds no
 * behaviour of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.PermissionSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.PermissionSettingModel;

public class PermissionSettingPresenter extends BasePresenter<PermissionSettingActivity, PermissionSettingModel> {
}
