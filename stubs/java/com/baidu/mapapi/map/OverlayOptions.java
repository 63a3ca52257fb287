package com.baidu.mapapi.map;

/** Stand-in for Baidu map's overlay description (the Baidu map SDK is not served). */
public abstract class OverlayOptions {
}
