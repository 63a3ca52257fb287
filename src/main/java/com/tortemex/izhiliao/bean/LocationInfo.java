/*
 * Holds one location fix as plain fields behind getters and setters: a type code, city, district,
 * address text and the two coordinates. Nothing is checked or derived; each setter stores its
 * value as given, and unset fields stay 0 or null.
 */
package com.tortemex.izhiliao.bean;

/**
 * 定位结果
 */
public class LocationInfo {
    private int locType;
    private String city;
    private String district;
    private String addr;
    private double latitude;
    /**
     * The field and its accessors share the lontitude spelling, so callers must use getLontitude
     * and setLontitude.
     */
    private double lontitude;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }
}
