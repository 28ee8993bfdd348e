/*
 * Empty presenter that binds ChangeAccountPwdActivity to ChangeAccountModel and adds no members
 * beyond BasePresenter.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ChangeAccountPwdActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ChangeAccountModel;

public class ChangeAccountPresenter extends BasePresenter<ChangeAccountPwdActivity, ChangeAccountModel> {
}
