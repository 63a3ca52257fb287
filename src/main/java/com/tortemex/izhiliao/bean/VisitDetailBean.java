/*
 * Holds one user's profile strings, an int click count, and two string lists of visited names and
 * visit times. It moves as a Parcel rebuilt through CREATOR, or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class VisitDetailBean implements Parcelable, Serializable {
    public String headImgUrl;
    public String nickName;
    public String sex;
    /**
     * A primitive int, so it defaults to 0 and is written with writeInt in fourth place, between
     * sex and province.
     */
    public int visitCount;// 点击次数

    public String province;
    public String city;
    public List<String> visitRouteList;// 浏览楼盘名
    public List<String> visitTimeList;// 浏览时间

    /**
     * This is the only constructor, so instances come from CREATOR or from Java deserialization.
     */
    protected VisitDetailBean(Parcel in) {
        headImgUrl = in.readString();
        nickName = in.readString();
        sex = in.readString();
        visitCount = in.readInt();
        province = in.readString();
        city = in.readString();
        // The two lists are read one after the other in the order they were written, and each is
        // null if null was written. Nothing in this class ties the lengths of visitRouteList and
        // visitTimeList together.
        visitRouteList = in.createStringArrayList();
        visitTimeList = in.createStringArrayList();
    }

    public static final Creator<VisitDetailBean> CREATOR = new Creator<VisitDetailBean>() {
        @Override
        public VisitDetailBean createFromParcel(Parcel in) {
            return new VisitDetailBean(in);
        }

        @Override
        public VisitDetailBean[] newArray(int size) {
            return new VisitDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImgUrl);
        dest.writeString(nickName);
        dest.writeString(sex);
        dest.writeInt(visitCount);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeStringList(visitRouteList);
        dest.writeStringList(visitTimeList);
    }
}
