/*
 * Pairs an AMap nearby POI with whether it is selected in the list.
 */
package com.quaterio.ynyn.bean;

import com.amap.api.services.core.PoiItem;

import lombok.Data;

/**
 * 周边位置及其选中状态
 */
@Data
public class LocationPoi {

    private PoiItem poiItem;
    private boolean checked;
}
