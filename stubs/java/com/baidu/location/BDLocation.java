package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Stand-in for Baidu's location result (see LocationClient). */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private String city;
    private String district;
    private double latitude;
    private double longitude;
    private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());

    /** "city,district,latitude,longitude" gives a network fix; anything else a failure. */
    static BDLocation fromSetting(String setting) {
        BDLocation location = new BDLocation();
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length == 4) {
            try {
                location.latitude = Double.parseDouble(parts[2].trim());
                location.longitude = Double.parseDouble(parts[3].trim());
                location.city = parts[0].trim();
                location.district = parts[1].trim();
                location.locType = TypeNetWorkLocation;
            } catch (NumberFormatException e) {
                location.locType = TypeCriteriaException;
            }
        }
        return location;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return city == null ? null : city + district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }

    /**
     * Fixed at 0 in this stub, as are speed, satellites, altitude, direction and operator; Baidu's
     * SDK reports the fix's accuracy radius here.
     */
    public float getRadius() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return getAddrStr();
    }

    /**
     * Always null in this stub, even when POIs were requested; Baidu's SDK can fill this list.
     */
    public List<Poi> getPoiList() {
        return null;
    }
}
