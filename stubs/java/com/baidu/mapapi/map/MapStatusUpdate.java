package com.baidu.mapapi.map;

/** Stand-in for Baidu map's camera change (the Baidu map SDK is not served): the status to take. */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
