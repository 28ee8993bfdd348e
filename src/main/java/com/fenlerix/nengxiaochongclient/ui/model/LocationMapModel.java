/*
 * Empty model with a no-op clear, holding no requests or state.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

public class LocationMapModel implements BaseModel {
    @Override
    public void clear() {

    }

}
