/*
 * Holds three strings, a reward, a status and a mobile number, and passes them as a Parcel rebuilt
 * through CREATOR or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UfasoftStatusBean implements Parcelable, Serializable {
    public String reward;
    public String digStatus;
    public String saleMobile;

    /**
     * This is the only constructor. It reads reward, digStatus and saleMobile in the same order
     * writeToParcel writes them, since the Parcel has no field names.
     */
    protected UfasoftStatusBean(Parcel in) {
        reward = in.readString();
        digStatus = in.readString();
        saleMobile = in.readString();
    }

    public static final Creator<UfasoftStatusBean> CREATOR = new Creator<UfasoftStatusBean>() {
        @Override
        public UfasoftStatusBean createFromParcel(Parcel in) {
            return new UfasoftStatusBean(in);
        }

        @Override
        public UfasoftStatusBean[] newArray(int size) {
            return new UfasoftStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reward);
        dest.writeString(digStatus);
        dest.writeString(saleMobile);
    }
}
