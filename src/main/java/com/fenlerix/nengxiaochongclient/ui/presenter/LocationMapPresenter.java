package com.fenlerix.nengxiaochongclient.ui.presenter;

import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.ui.activity.LocationMapActivity;
import com.fenlerix.nengxiaochongclient.ui.model.LocationMapModel;

/**
 * Holds no fields or methods of its own.
 */
public class LocationMapPresenter extends BasePresenter<LocationMapActivity, LocationMapModel> {
}
