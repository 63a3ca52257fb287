package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's map controller (the Baidu map SDK is not served, and it is a renderer): it
 * keeps the overlays added and the last map status set, and draws nothing.
 */
public class BaiduMap {
    /** The overlays added, in order. */
    public final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
