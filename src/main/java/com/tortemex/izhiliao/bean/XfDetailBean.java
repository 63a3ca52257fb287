/*
 * Holds one new-home listing's detail fields and moves them between Android components as a
 * Parcelable, or through Java serialization. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class XfDetailBean implements Parcelable, Serializable {
    public String id;
    public String name;
    public String address;
    public String avgPrice;
    public String buildArea;
    /**
     * Photo references for the listing, carried as a string list; a null list comes back as null
     * after a parcel round trip.
     */
    public List<String> pics;
    public List<String> roomType;
    public String lon;
    public String lat;
    public String feature;
    public String settlementDesc;
    public String saleTime;
    public String propertyYear;
    public String developer;
    public String propertyCompany;
    public String propertyFee;
    public String planHouseNum;
    public String coverArea;
    public String volumeRate;
    public String parking;
    public String fitment;
    public String rewardDesc;

    /**
     * Empty constructor so instances can be created and then filled field by field.
     */
    public XfDetailBean() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them; inserting, removing or
     * reordering a field on only one side shifts every later read onto the wrong value.
     */
    protected XfDetailBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        avgPrice = in.readString();
        buildArea = in.readString();
        // The two lists sit between buildArea and lon in both methods; moving them on one side
        // breaks every string read after them.
        pics = in.createStringArrayList();
        roomType = in.createStringArrayList();
        lon = in.readString();
        lat = in.readString();
        feature = in.readString();
        settlementDesc = in.readString();
        saleTime = in.readString();
        propertyYear = in.readString();
        developer = in.readString();
        propertyCompany = in.readString();
        propertyFee = in.readString();
        planHouseNum = in.readString();
        coverArea = in.readString();
        volumeRate = in.readString();
        parking = in.readString();
        fitment = in.readString();
        rewardDesc = in.readString();
    }

    /**
     * Writes all twenty-two fields in declaration order; that order must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(avgPrice);
        dest.writeString(buildArea);
        dest.writeStringList(pics);
        dest.writeStringList(roomType);
        dest.writeString(lon);
        dest.writeString(lat);
        dest.writeString(feature);
        dest.writeString(settlementDesc);
        dest.writeString(saleTime);
        dest.writeString(propertyYear);
        dest.writeString(developer);
        dest.writeString(propertyCompany);
        dest.writeString(propertyFee);
        dest.writeString(planHouseNum);
        dest.writeString(coverArea);
        dest.writeString(volumeRate);
        dest.writeString(parking);
        dest.writeString(fitment);
        dest.writeString(rewardDesc);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild beans from a parcel, and newArray to size arrays of them.
     */
    public static final Creator<XfDetailBean> CREATOR = new Creator<XfDetailBean>() {
        @Override
        public XfDetailBean createFromParcel(Parcel in) {
            return new XfDetailBean(in);
        }

        @Override
        public XfDetailBean[] newArray(int size) {
            return new XfDetailBean[size];
        }
    };
}
