/*
 * Holds seven strings describing an available package, including its download location, size and
 * two flags kept as text. It is passed as a Parcel through CREATOR, or serialized.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UpdateBean implements Parcelable, Serializable {
	public String type;// 类型
	public String version;// 版本
	public String url;// 路径
	public String detail;// 版本描述
	public String size;// 安装包大小
	/**
	 * Both flags here are Strings, not booleans, so an unset value stays null and callers must
	 * compare the text themselves.
	 */
	public String forceUpdate;// 是否强制更新
	public String updateFlag;// 是否需要更新

	/**
	 * This is the only constructor. It reads the seven strings in declaration order, matching
	 * writeToParcel one for one.
	 */
	protected UpdateBean(Parcel in) {
		type = in.readString();
		version = in.readString();
		url = in.readString();
		detail = in.readString();
		size = in.readString();
		forceUpdate = in.readString();
		updateFlag = in.readString();
	}

	public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
		@Override
		public UpdateBean createFromParcel(Parcel in) {
			return new UpdateBean(in);
		}

		@Override
		public UpdateBean[] newArray(int size) {
			return new UpdateBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(version);
		dest.writeString(url);
		dest.writeString(detail);
		dest.writeString(size);
		dest.writeString(forceUpdate);
		dest.writeString(updateFlag);
	}
}
