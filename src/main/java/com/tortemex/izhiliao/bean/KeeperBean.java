/*
 * Carries three lists of LocationDetail entries (area, loupan and location) through a Parcel, and
 * also declares itself Serializable. Each list is written with writeTypedList and rebuilt with
 * createTypedArrayList through LocationDetail.CREATOR. The nested class's own order, locationName
 * then enableTimes, therefore fixes the layout of every element in all three lists.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class KeeperBean implements Parcelable, Serializable {
    public List<LocationDetail> area;
    public List<LocationDetail> loupan;
    public List<LocationDetail> location;

    protected KeeperBean(Parcel in) {
        // The lists are read in exactly the order writeToParcel writes them. A list written as
        // null comes back as null, not as an empty list.
        area = in.createTypedArrayList(LocationDetail.CREATOR);
        loupan = in.createTypedArrayList(LocationDetail.CREATOR);
        location = in.createTypedArrayList(LocationDetail.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(area);
        dest.writeTypedList(loupan);
        dest.writeTypedList(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeeperBean> CREATOR = new Creator<KeeperBean>() {
        @Override
        public KeeperBean createFromParcel(Parcel in) {
            return new KeeperBean(in);
        }

        @Override
        public KeeperBean[] newArray(int size) {
            return new KeeperBean[size];
        }
    };

    /**
     * Holds one named location with its enableTimes value kept as a string. Its Creator is the one
     * the three outer lists use to rebuild their elements.
     */
    public static class LocationDetail implements Parcelable, Serializable {
        public String locationName;
        public String enableTimes;

        protected LocationDetail(Parcel in) {
            locationName = in.readString();
            enableTimes = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(locationName);
            dest.writeString(enableTimes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationDetail> CREATOR = new Creator<LocationDetail>() {
            @Override
            public LocationDetail createFromParcel(Parcel in) {
                return new LocationDetail(in);
            }

            @Override
            public LocationDetail[] newArray(int size) {
                return new LocationDetail[size];
            }
        };
    }
}
