/*
 * Holds three IM registration strings and moves them through a Parcel in the order password,
 * nickname, username.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImInfoBean implements Parcelable, Serializable {
    /**
     * im注册密码
     */
    public String password;
    /**
     * im注册昵称
     */
    public String nickname;
    /**
     * im注册用户名
     */
    public String username;

    /**
     * Reads in the same order writeToParcel writes; since all three are strings, a mismatch raises
     * no error but silently puts one value into another field.
     */
    protected ImInfoBean(Parcel in) {
        password = in.readString();
        nickname = in.readString();
        username = in.readString();
    }

    public static final Creator<ImInfoBean> CREATOR = new Creator<ImInfoBean>() {
        @Override
        public ImInfoBean createFromParcel(Parcel in) {
            return new ImInfoBean(in);
        }

        @Override
        public ImInfoBean[] newArray(int size) {
            return new ImInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeString(nickname);
        dest.writeString(username);
    }
}
