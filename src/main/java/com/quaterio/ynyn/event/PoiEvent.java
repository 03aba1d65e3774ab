package com.quaterio.ynyn.event;

import com.amap.api.services.core.PoiItem;

/**
 * Carries the place picked in the location list.
 */
public class PoiEvent {

    private PoiItem poiItem;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
