/*
 * Holds no state and makes no requests; it only implements BaseModel with an empty clear.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

public class VideoRectModel implements BaseModel {
    @Override
    public void clear() {

    }
}
