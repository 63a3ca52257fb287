/*
 * Holds seven string fields for one loupan record, including its ids, address, name and
 * geoLocation, and moves them through a Parcel or Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoupanBean implements Parcelable, Serializable {
    public String id;
    public String address;
    public String areaId;
    public String geoLocation;
    public String locationId;
    public String name;
    public String siteId;

    /**
     * This public empty constructor lets callers create an instance and set the public fields
     * themselves, since the Parcel constructor is protected.
     */
    public LoupanBean() {

    }

    /**
     * Fields are read in declaration order, the same order writeToParcel writes them. A new field
     * must be added at the same position in both methods.
     */
    protected LoupanBean(Parcel in) {
        id = in.readString();
        address = in.readString();
        areaId = in.readString();
        geoLocation = in.readString();
        locationId = in.readString();
        name = in.readString();
        siteId = in.readString();
    }

    public static final Creator<LoupanBean> CREATOR = new Creator<LoupanBean>() {
        @Override
        public LoupanBean createFromParcel(Parcel in) {
            return new LoupanBean(in);
        }

        @Override
        public LoupanBean[] newArray(int size) {
            return new LoupanBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(address);
        dest.writeString(areaId);
        dest.writeString(geoLocation);
        dest.writeString(locationId);
        dest.writeString(name);
        dest.writeString(siteId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
