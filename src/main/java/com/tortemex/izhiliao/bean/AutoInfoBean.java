/*
 * Holds the profile and verification data returned for an automatic login, mostly photo addresses,
 * ID and card details, and paired state codes, all as Strings. It can be passed as a Parcelable or
 * serialized. The public no-argument constructor also lets code build an instance and fill its
 * public fields directly.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 自动登录返回信息
 */
public class AutoInfoBean implements Parcelable,Serializable{
    public String portrait;//头像地址
    public String authInfo;	//认证级别 null无权限 等待认证
    /**
     * Several fields come in pairs of a value and its state code, such as portrait and
     * protraitState. The two halves are separate Strings, and nothing in this class keeps them
     * consistent.
     */
    public String protraitState;//头像状态 0无 1正常 2待审核
    public String idcardState;//身份证认证状态 0无 1正常 2待审核
    public String visitingCardState;//名片认证状态 0无 1正常 2待审核
    public String idcardNo;	//身份证号
    public String idcard;//身份证照片地址
    public String visitingCard;//名片照片
    public String jobInformation;//人工验证资料
    public String jobInformationState;//人工验证资料状态 0无1正常 2待审核
    public String store;//地点
    public String personalAdvantage;//个人优势
    public String personalAdvantageState;//个人优势认证
    public String realName;//姓名

    public AutoInfoBean() {
    }

    /**
     * Reads fourteen strings in the order writeToParcel writes them, from portrait to realName. A
     * field added to one method must be added at the same position in the other.
     */
    protected AutoInfoBean(Parcel in) {
        portrait = in.readString();
        authInfo = in.readString();
        protraitState = in.readString();
        idcardState = in.readString();
        visitingCardState = in.readString();
        idcardNo = in.readString();
        idcard = in.readString();
        visitingCard = in.readString();
        jobInformation = in.readString();
        jobInformationState = in.readString();
        store = in.readString();
        personalAdvantage = in.readString();
        personalAdvantageState = in.readString();
        realName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(portrait);
        dest.writeString(authInfo);
        dest.writeString(protraitState);
        dest.writeString(idcardState);
        dest.writeString(visitingCardState);
        dest.writeString(idcardNo);
        dest.writeString(idcard);
        dest.writeString(visitingCard);
        dest.writeString(jobInformation);
        dest.writeString(jobInformationState);
        dest.writeString(store);
        dest.writeString(personalAdvantage);
        dest.writeString(personalAdvantageState);
        dest.writeString(realName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoInfoBean> CREATOR = new Creator<AutoInfoBean>() {
        @Override
        public AutoInfoBean createFromParcel(Parcel in) {
            return new AutoInfoBean(in);
        }

        @Override
        public AutoInfoBean[] newArray(int size) {
            return new AutoInfoBean[size];
        }
    };
}
