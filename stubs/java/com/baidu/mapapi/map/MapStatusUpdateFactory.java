package com.baidu.mapapi.map;

/** Stand-in for Baidu map's camera change factory (the Baidu map SDK is not served). */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
