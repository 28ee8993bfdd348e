/*
 * Empty model: implements BaseModel with no requests and no fields.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

public class VideoCameraModel implements BaseModel {
    @Override
    public void clear() {

    }
}
