/*
 * Describes one shared house in a list: its house fields as strings, two visitor counts as ints, a
 * list of visitor logo strings and a formatted update time. The constructor and writeToParcel keep
 * one shared field order for Parcel transport, and the class is also Serializable.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 我的分享 列表bean
 */
public class MyShareBean implements Parcelable, Serializable {
    public String id;
    public String houseId;
    public String houseType;
    public String houseTitle;
    public String houseLpName;
    public String houseRoomNum;
    public String houseBuildArea;
    public String housePrice;
    public String houseCoverImgPath;
    public String housePicNum;
    /**
     * This is a primitive int, so it always holds a value and has no null state, unlike the String
     * fields. The same holds for visitorRaiseCount.
     */
    public int visitorCount;
    public List<String> visitorLogos;
    public int visitorRaiseCount;
    public String formatUpdateTime;

    protected MyShareBean(Parcel in) {
        id = in.readString();
        houseId = in.readString();
        houseType = in.readString();
        houseTitle = in.readString();
        houseLpName = in.readString();
        houseRoomNum = in.readString();
        houseBuildArea = in.readString();
        housePrice = in.readString();
        houseCoverImgPath = in.readString();
        housePicNum = in.readString();
        // The two ints and the string list sit between housePicNum and formatUpdateTime. These
        // reads must stay at exactly these positions; otherwise every later read shifts and
        // formatUpdateTime gets the wrong data.
        visitorCount = in.readInt();
        visitorLogos = in.createStringArrayList();
        visitorRaiseCount = in.readInt();
        formatUpdateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(houseId);
        dest.writeString(houseType);
        dest.writeString(houseTitle);
        dest.writeString(houseLpName);
        dest.writeString(houseRoomNum);
        dest.writeString(houseBuildArea);
        dest.writeString(housePrice);
        dest.writeString(houseCoverImgPath);
        dest.writeString(housePicNum);
        dest.writeInt(visitorCount);
        // writeStringList writes the size and then each string. A null visitorLogos is written as
        // a null marker and read back as null, while an empty list comes back empty.
        dest.writeStringList(visitorLogos);
        dest.writeInt(visitorRaiseCount);
        dest.writeString(formatUpdateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyShareBean> CREATOR = new Creator<MyShareBean>() {
        @Override
        public MyShareBean createFromParcel(Parcel in) {
            return new MyShareBean(in);
        }

        @Override
        public MyShareBean[] newArray(int size) {
            return new MyShareBean[size];
        }
    };
}
