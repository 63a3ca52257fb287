/*
 * Holds seven strings for one entry, including a status code and a QR-code address, and passes
 * them as a Parcel rebuilt by CREATOR or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ReportListBean implements Parcelable, Serializable{

	public String houseId;
	public String houseName;
	public String consumerName;
	public String mobile;
	public String status;	// 报备状态码
	public String time;
	public String qrUrl;// 二维码地址

	/**
	 * This protected constructor is the only one, so code elsewhere gets instances through CREATOR
	 * or through Java deserialization.
	 */
	protected ReportListBean(Parcel in) {
		houseId = in.readString();
		houseName = in.readString();
		// mobile is read before consumerName, the reverse of their declaration order. This works
		// only because writeToParcel writes them in the same swapped order, so both methods must
		// be changed together.
		mobile = in.readString();
		consumerName = in.readString();
		status = in.readString();
		time = in.readString();
		qrUrl = in.readString();
	}

	public static final Creator<ReportListBean> CREATOR = new Creator<ReportListBean>() {
		@Override
		public ReportListBean createFromParcel(Parcel in) {
			return new ReportListBean(in);
		}

		@Override
		public ReportListBean[] newArray(int size) {
			return new ReportListBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(houseId);
		dest.writeString(houseName);
		dest.writeString(mobile);
		dest.writeString(consumerName);
		dest.writeString(status);
		dest.writeString(time);
		dest.writeString(qrUrl);
	}
}
