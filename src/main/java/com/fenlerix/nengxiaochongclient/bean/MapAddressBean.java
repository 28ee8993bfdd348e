/*
 * Pairs a map search result with a selection flag that can change later while the place stays
 * fixed.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.amap.api.services.core.PoiItem;

/**
 * A place found on the map, and whether it was chosen.
 */
public class MapAddressBean {

    private boolean select;
    /**
     * Final and set once in the constructor; setSelect changes only the flag.
     */
    private final PoiItem poiItem;

    public MapAddressBean(boolean select, PoiItem poiItem) {
        this.select = select;
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "MapAddressBean{" +
                "select=" + select +
                ", poiItem=" + poiItem +
                '}';
    }
}
