/*
 * Holds one notice as eight strings, including the state and houseType codes listed in the field
 * comments. It passes through a Parcel or Java serialization, and NoticePage rebuilds lists of
 * these notices.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoticeBean implements Parcelable, Serializable {
    public String id;
    public String title;
    public String detail;
    public String appTime;
    public String yearMonthday;
    //1申请认证，2分享房源，3认证成功，4认证驳回，5分享驳回，6被带看，7被关注，8被微聊，9被正超网认可，10开启支持,11被电话  12是平台优选房源 13平台优选房源到期
    public String state;
    public String houseId;

    //1未绑定经纪人(个人分享房源) 2新房分享 3二手房分享
    public String houseType;

    /**
     * The codes stay strings and are not checked here, so an unlisted state value passes through
     * unchanged. The read order matches writeToParcel, from id first to houseType last.
     */
    protected NoticeBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        detail = in.readString();
        appTime = in.readString();
        yearMonthday = in.readString();
        state = in.readString();
        houseId = in.readString();
        houseType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(appTime);
        dest.writeString(yearMonthday);
        dest.writeString(state);
        dest.writeString(houseId);
        dest.writeString(houseType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * NoticePage's createTypedArrayList calls this Creator to rebuild each notice in its data
     * list.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
