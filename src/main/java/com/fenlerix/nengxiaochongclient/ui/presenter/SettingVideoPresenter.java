/*
 * Ties VideoSettingActivity to SettingVideoModel through BasePresenter's type parameters and
 * declares no members of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.SettingVideoModel;

public class SettingVideoPresenter extends BasePresenter<VideoSettingActivity, SettingVideoModel> {
}
