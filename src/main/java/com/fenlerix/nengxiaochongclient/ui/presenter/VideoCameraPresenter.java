/*
 * Binds VideoCameraActivity to VideoCameraModel through BasePresenter and adds no behaviour of its
 * own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoCameraActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoCameraModel;

public class VideoCameraPresenter extends BasePresenter<VideoCameraActivity, VideoCameraModel> {
}
