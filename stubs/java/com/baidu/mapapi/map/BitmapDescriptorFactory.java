package com.baidu.mapapi.map;

/** Stand-in for Baidu map's marker image factory (the Baidu map SDK is not served). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
