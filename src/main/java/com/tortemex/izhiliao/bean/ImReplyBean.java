/*
 * Holds one quick-reply record as four strings and passes it through an Android Parcel or Java
 * serialization. The Parcel constructor and writeToParcel use the same field order.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 回复实体
 */
public class ImReplyBean implements Parcelable, Serializable {

	public String id;//快捷回复id
	public String agentId;//所属经纪人id
	public String content;//快捷回复内容
	public String createTime;//创建时间

	/**
	 * No public constructor is declared, so instances come through this Parcel path. Each
	 * readString returns null where null was written.
	 */
	protected ImReplyBean(Parcel in) {
		id = in.readString();
		agentId = in.readString();
		content = in.readString();
		createTime = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(agentId);
		dest.writeString(content);
		dest.writeString(createTime);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ImReplyBean> CREATOR = new Creator<ImReplyBean>() {
		@Override
		public ImReplyBean createFromParcel(Parcel in) {
			return new ImReplyBean(in);
		}

		@Override
		public ImReplyBean[] newArray(int size) {
			return new ImReplyBean[size];
		}
	};
}
