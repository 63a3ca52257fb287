/*
 * Holds one user's record with share and agent ids, profile strings, a click count and last visit
 * time, property details, and two string lists of visited names and visit times. It is parceled
 * field by field in declaration order and rebuilt through CREATOR, or passed through Java
 * serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class VisitorDataBean implements Parcelable, Serializable {
    public String id;
    public String shareId;
    public String agentId;
    public String lpName;
    public String visitorId;
    public String shareRoute;

    public String houseId;
    public String houseType;// 房源类型
    public String nickName;// 用户昵称
    public String sex;// 性别
    public String city;
    public String province;
    public String headImgUrl;// 头像
    /**
     * Unlike the int counts in TrackBean and VisitDetailBean, this count is a String. It is
     * written with writeString, may be null, and must be parsed by callers.
     */
    public String visitCount;// 点击次数
    public String visitTime;// 最近一次访客时间
    public List<String> visitRouteList;// 浏览楼盘名
    public String areaName;// 小区
    public String roomNum;//  室厅
    public String buildArea;// 面积
    public String price;// 价格
    public List<String> visitTimeList;// 浏览时间

    /**
     * This is the only constructor. It reads all twenty-one fields in declaration order, exactly
     * as writeToParcel writes them. Since a Parcel is positional, adding a field means inserting
     * the read and the write at the same spot in both methods.
     */
    protected VisitorDataBean(Parcel in) {
        id = in.readString();
        shareId = in.readString();
        agentId = in.readString();
        lpName = in.readString();
        visitorId = in.readString();
        shareRoute = in.readString();
        houseId = in.readString();
        houseType = in.readString();
        nickName = in.readString();
        sex = in.readString();
        city = in.readString();
        province = in.readString();
        headImgUrl = in.readString();
        visitCount = in.readString();
        visitTime = in.readString();
        // visitRouteList sits in the middle of the parcel, between visitTime and areaName. A null
        // list reads back as null and an empty one as an empty ArrayList.
        visitRouteList = in.createStringArrayList();
        areaName = in.readString();
        roomNum = in.readString();
        buildArea = in.readString();
        price = in.readString();
        // The second list is read last, matching the final writeStringList call.
        visitTimeList = in.createStringArrayList();
    }

    public static final Creator<VisitorDataBean> CREATOR = new Creator<VisitorDataBean>() {
        @Override
        public VisitorDataBean createFromParcel(Parcel in) {
            return new VisitorDataBean(in);
        }

        @Override
        public VisitorDataBean[] newArray(int size) {
            return new VisitorDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shareId);
        dest.writeString(agentId);
        dest.writeString(lpName);
        dest.writeString(visitorId);
        dest.writeString(shareRoute);
        dest.writeString(houseId);
        dest.writeString(houseType);
        dest.writeString(nickName);
        dest.writeString(sex);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(headImgUrl);
        dest.writeString(visitCount);
        dest.writeString(visitTime);
        dest.writeStringList(visitRouteList);
        dest.writeString(areaName);
        dest.writeString(roomNum);
        dest.writeString(buildArea);
        dest.writeString(price);
        dest.writeStringList(visitTimeList);
    }
}
