/*
 * Holds one user's record: profile strings, an int click count with its list of visit times, and
 * property details such as area, rooms, size and price. It moves as a Parcel rebuilt through
 * CREATOR, or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TrackBean implements Parcelable, Serializable {
    public String houseId;
    public String houseType;// 房源类型
    public String nickName;// 用户昵称
    public String lpName;// 浏览的楼盘
    public String sex;// 性别
    public String city;
    public String province;
    public String headImgUrl;// 头像
    /**
     * A primitive int, so it is 0 rather than null when unset. It is written with writeInt at the
     * ninth position.
     */
    public int visitCount;// 点击次数
    public List<String> visitTimeList;// 浏览时间

    public String areaName;// 小区
    public String roomNum;//  室厅
    public String buildArea;// 面积
    public String price;// 价格

    /**
     * visitTimeList is declared among the profile fields but is read last, after price.
     * writeToParcel also writes it last, and the two orders must stay identical or every later
     * value shifts. For example, reading the list before areaName would parse string data as a
     * list length.
     */
    protected TrackBean(Parcel in) {
        houseId = in.readString();
        houseType = in.readString();
        nickName = in.readString();
        lpName = in.readString();
        sex = in.readString();
        city = in.readString();
        province = in.readString();
        headImgUrl = in.readString();
        visitCount = in.readInt();
        areaName = in.readString();
        roomNum = in.readString();
        buildArea = in.readString();
        price = in.readString();
        // Returns null if a null list was written and a new ArrayList otherwise, so an empty list
        // comes back empty rather than null.
        visitTimeList = in.createStringArrayList();
    }

    public static final Creator<TrackBean> CREATOR = new Creator<TrackBean>() {
        @Override
        public TrackBean createFromParcel(Parcel in) {
            return new TrackBean(in);
        }

        @Override
        public TrackBean[] newArray(int size) {
            return new TrackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseId);
        dest.writeString(houseType);
        dest.writeString(nickName);
        dest.writeString(lpName);
        dest.writeString(sex);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(headImgUrl);
        dest.writeInt(visitCount);
        dest.writeString(areaName);
        dest.writeString(roomNum);
        dest.writeString(buildArea);
        dest.writeString(price);
        dest.writeStringList(visitTimeList);
    }
}
