/*
 * Carries three lists of TitleValue options through a Parcel as typed lists in the order bedroom,
 * buildArea, lpId, rebuilding each element with TitleValue's CREATOR.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DictionaryBean implements Parcelable, Serializable {
    /**
     * 卧室
     */
    public List<TitleValue> bedroom;
    /**
     * 建筑面积
     */
    public List<TitleValue> buildArea;
    /**
     * 楼盘id
     */
    public List<TitleValue> lpId;

    /**
     * The order here must match writeToParcel; a list that was null when written is read back as
     * null rather than as an empty list.
     */
    protected DictionaryBean(Parcel in) {
        bedroom = in.createTypedArrayList(TitleValue.CREATOR);
        buildArea = in.createTypedArrayList(TitleValue.CREATOR);
        lpId = in.createTypedArrayList(TitleValue.CREATOR);
    }

    public static final Creator<DictionaryBean> CREATOR = new Creator<DictionaryBean>() {
        @Override
        public DictionaryBean createFromParcel(Parcel in) {
            return new DictionaryBean(in);
        }

        @Override
        public DictionaryBean[] newArray(int size) {
            return new DictionaryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bedroom);
        dest.writeTypedList(buildArea);
        dest.writeTypedList(lpId);
    }
}
