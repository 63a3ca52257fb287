/*
 * Parcels and serializes a single authentication-level field.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AuthBean implements Parcelable,Serializable{
    /**
     * The level is held as a String despite its integer codes, so comparisons must use the text,
     * for example "1" rather than 1.
     */
    public String auth;//验证表示int、0 没有任何认证、1 实名认证、2 高级认证

    /**
     * Reads the one string that writeToParcel writes. A null auth stays null.
     */
    protected AuthBean(Parcel in) {
        auth = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthBean> CREATOR = new Creator<AuthBean>() {
        @Override
        public AuthBean createFromParcel(Parcel in) {
            return new AuthBean(in);
        }

        @Override
        public AuthBean[] newArray(int size) {
            return new AuthBean[size];
        }
    };
}
