/*
 * Presenter that ties VideoRectActivity to VideoRectModel through BasePresenter, with no methods
 * of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoRectActivity;
import com.fenlerix.nengxiaochongclient.ui.model.VideoRectModel;

public class VideoRectPresenter extends BasePresenter<VideoRectActivity, VideoRectModel> {
}
