/*
 * Binds the ad-management screen to its model through BasePresenter and adds no behaviour of its
 * own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.AdManagementActivity;
import com.fenlerix.nengxiaochongclient.ui.model.AdManagemetModel;

public class AdManagementPresenter extends BasePresenter<AdManagementActivity, AdManagemetModel> {
}
