/*
 * Groups two lists of NewsBean, newsheader and newslist, into one object for a Parcel or Java
 * serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 资讯主实体
 */

public class NewsObj implements Parcelable,Serializable{
	public List<NewsBean> newsheader;
	public List<NewsBean> newslist;


	protected NewsObj(Parcel in) {
		// newsheader must be read before newslist to match the write order. Each list is rebuilt
		// through NewsBean.CREATOR, and a null list stays null.
		newsheader = in.createTypedArrayList(NewsBean.CREATOR);
		newslist = in.createTypedArrayList(NewsBean.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeTypedList(newsheader);
		dest.writeTypedList(newslist);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<NewsObj> CREATOR = new Creator<NewsObj>() {
		@Override
		public NewsObj createFromParcel(Parcel in) {
			return new NewsObj(in);
		}

		@Override
		public NewsObj[] newArray(int size) {
			return new NewsObj[size];
		}
	};
}
