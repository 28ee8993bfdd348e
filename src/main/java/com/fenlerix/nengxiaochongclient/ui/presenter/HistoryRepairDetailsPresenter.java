/*
 * Binds HistoryRepairListActivity as view and HistoryRepairDetailsModel as model, adding nothing
 * beyond BasePresenter.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.HistoryRepairListActivity;
import com.fenlerix.nengxiaochongclient.ui.model.HistoryRepairDetailsModel;

public class HistoryRepairDetailsPresenter extends BasePresenter<HistoryRepairListActivity, HistoryRepairDetailsModel> {

}
