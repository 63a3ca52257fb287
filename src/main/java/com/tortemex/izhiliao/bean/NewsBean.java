/*
 * Holds one news item as seven strings and carries it through a Parcel or Java serialization.
 * NewsObj groups these items into its two lists.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 专题实体
 */
public class NewsBean implements Parcelable,Serializable {

	public String id;//String    ID
	public String title;//String   标题
	public String srcSite;//String   新闻来源
	public String picUrl;//	String    图片地址
	public String createTime;//		String   格式化后的发布时间
	public String newsUrl;//		String  H5新闻地址
	public String webUrl;//	String    正超网新闻地址

	/**
	 * This public empty constructor lets callers fill the public fields directly, since the Parcel
	 * constructor is protected.
	 */
	public NewsBean() {

	}

	/**
	 * Reads follow the declaration order, and so does writeToParcel. Inserting a field in only one
	 * of the two methods would shift every later string into the wrong field.
	 */
	protected NewsBean(Parcel in) {
		id = in.readString();
		title = in.readString();
		srcSite = in.readString();
		picUrl = in.readString();
		createTime = in.readString();
		newsUrl = in.readString();
		webUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(srcSite);
		dest.writeString(picUrl);
		dest.writeString(createTime);
		dest.writeString(newsUrl);
		dest.writeString(webUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
		@Override
		public NewsBean createFromParcel(Parcel in) {
			return new NewsBean(in);
		}

		@Override
		public NewsBean[] newArray(int size) {
			return new NewsBean[size];
		}
	};
}
