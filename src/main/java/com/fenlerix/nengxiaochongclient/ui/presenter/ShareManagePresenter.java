/*
 * Ties ShareManageActivity to ShareManageModel through BasePresenter's type parameters and
 * declares no members of its own.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.ShareManageActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ShareManageModel;

public class ShareManagePresenter extends BasePresenter<ShareManageActivity, ShareManageModel> {
}
