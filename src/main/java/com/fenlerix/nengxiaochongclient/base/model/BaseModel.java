/*
 * Contract for the model type E of the base activity and fragment: a model must provide clear.
 */
package com.fenlerix.nengxiaochongclient.base.model;

public interface BaseModel {
    void clear();
}
