/*
 * Model with no requests; clear() has nothing to do.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

public class ChangeAccountModel implements BaseModel {
    @Override
    public void clear() {

    }
}
