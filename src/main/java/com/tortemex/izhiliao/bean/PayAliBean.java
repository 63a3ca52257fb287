/*
 * Carries two strings, aliPay and orderNo, through a Parcel or Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PayAliBean implements Parcelable,Serializable {
	public String aliPay;
	public String orderNo;


	/**
	 * aliPay is read before orderNo, the same order writeToParcel writes them. Either value comes
	 * back null if null was written.
	 */
	protected PayAliBean(Parcel in) {
		aliPay = in.readString();
		orderNo = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(aliPay);
		dest.writeString(orderNo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PayAliBean> CREATOR = new Creator<PayAliBean>() {
		@Override
		public PayAliBean createFromParcel(Parcel in) {
			return new PayAliBean(in);
		}

		@Override
		public PayAliBean[] newArray(int size) {
			return new PayAliBean[size];
		}
	};
}
