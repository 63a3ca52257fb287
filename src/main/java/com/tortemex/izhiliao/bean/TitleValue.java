/*
 * Holds a title and value pair of strings, passed as a Parcel or through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TitleValue implements Parcelable, Serializable {
	public String title;
	public String value;

	/**
	 * This is the only constructor. It reads title and then value, matching writeToParcel.
	 */
	protected TitleValue(Parcel in) {
		title = in.readString();
		value = in.readString();
	}

	public static final Creator<TitleValue> CREATOR = new Creator<TitleValue>() {
		@Override
		public TitleValue createFromParcel(Parcel in) {
			return new TitleValue(in);
		}

		@Override
		public TitleValue[] newArray(int size) {
			return new TitleValue[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(value);
	}
}
