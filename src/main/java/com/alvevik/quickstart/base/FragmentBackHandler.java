/*
 * Single callback a fragment can implement to answer a back press with a boolean.
 */
package com.alvevik.quickstart.base;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
