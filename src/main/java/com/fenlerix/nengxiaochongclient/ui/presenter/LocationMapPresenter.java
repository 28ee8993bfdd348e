package com.fenlerix.nengxiaochongclient.ui.presenter;

/**
 * Holds no fields or methods and extends no base presenter.
 */
public class LocationMapPresenter {
}
