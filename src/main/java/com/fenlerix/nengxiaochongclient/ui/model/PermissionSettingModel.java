/*
 * Satisfies BaseModel with an empty clear. It holds no state and makes no requests.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

public class PermissionSettingModel implements BaseModel {
    @Override
    public void clear() {

    }
}
