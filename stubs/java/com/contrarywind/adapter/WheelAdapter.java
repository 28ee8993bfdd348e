// Stand-in for wheelview (com.contrarywind:wheelview, an AAR).
package com.contrarywind.adapter;

/** The items of a wheel. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
