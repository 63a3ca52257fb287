package com.baidu.mapapi.search.core;

/**
 * Stand-in for Baidu's point of interest of a search (the Baidu map SDK is not served): the
 * fields the POI list shows.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
}
