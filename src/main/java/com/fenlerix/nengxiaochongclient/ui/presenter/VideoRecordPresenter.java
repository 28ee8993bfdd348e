/*
 * Presenter that ties VideoRecordActivity to VideoRecordModel through BasePresenter, with no
 * methods of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoRecordActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoRecordModel;

public class VideoRecordPresenter extends BasePresenter<VideoRecordActivity, VideoRecordModel> {
}
