/*
 * Binds MessageNotifyActivity to MessageNotifyModel through BasePresenter and adds no members, so
 * all its behaviour is inherited.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.MessageNotifyActivity;
import com.fenlerix.nengxiaochongclient.ui.model.MessageNotifyModel;

public class MessageNotifyPresenter extends BasePresenter<MessageNotifyActivity, MessageNotifyModel> {

}
