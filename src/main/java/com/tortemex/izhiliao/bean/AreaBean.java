/*
 * Describes one area entry as Strings, with its id, name, type code and city id, for parcelling or
 * serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 区域实体
 */
public class AreaBean implements Parcelable,Serializable {
    public String id; // 大区id
    public String siteId; // 综合角标
    public String name; // 大区名称
    public String type;    // 类型 0.热门区域(位置2选1) 1.热门 2.地铁 3.其他
    public String locationId; //城市id

    /**
     * This protected constructor is the only one declared, so code outside the package or its
     * subclasses gets instances from CREATOR or from deserialization. Its five reads mirror the
     * write order in writeToParcel.
     */
    protected AreaBean(Parcel in) {
        id = in.readString();
        siteId = in.readString();
        name = in.readString();
        type = in.readString();
        locationId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(siteId);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(locationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets a Parcel rebuild AreaBean objects, either singly or inside typed lists.
     */
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
