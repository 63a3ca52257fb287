/*
 * Holds three image strings and a selection flag, and lets them pass between components as a
 * Parcel, rebuilt through CREATOR, or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Picture implements Parcelable, Serializable {
    public String type;// 图片类型
    public String imgPath;// 图片地址
    public String imgWaterPath;// 水印图片地址
    public boolean isChecked;

	/**
	 * Public no-arg constructor, so callers can fill the public fields directly before passing the
	 * object on.
	 */
	public Picture() {
	}

	protected Picture(Parcel in) {
		type = in.readString();
		imgPath = in.readString();
		imgWaterPath = in.readString();
		// The flag travels as a single byte: writeToParcel stores 1 for true and 0 for false, and
		// any nonzero byte reads back as true.
		isChecked = in.readByte() != 0;
	}

	public static final Creator<Picture> CREATOR = new Creator<Picture>() {
		@Override
		public Picture createFromParcel(Parcel in) {
			return new Picture(in);
		}

		@Override
		public Picture[] newArray(int size) {
			return new Picture[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(imgPath);
		dest.writeString(imgWaterPath);
		dest.writeByte((byte) (isChecked ? 1 : 0));
	}
}
