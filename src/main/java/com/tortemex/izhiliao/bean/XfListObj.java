/*
 * Wraps one page of list results, a total count and the XfListBean rows, and parcels them
 * together.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class XfListObj implements Parcelable, Serializable {
    public int totalCount;
    public List<XfListBean> data;

    /**
     * Reads the count first, then the rows through XfListBean.CREATOR, mirroring the order in
     * writeToParcel.
     */
    protected XfListObj(Parcel in) {
        totalCount = in.readInt();
        data = in.createTypedArrayList(XfListBean.CREATOR);
    }

    public static final Creator<XfListObj> CREATOR = new Creator<XfListObj>() {
        @Override
        public XfListObj createFromParcel(Parcel in) {
            return new XfListObj(in);
        }

        @Override
        public XfListObj[] newArray(int size) {
            return new XfListObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        // Each element is written by its own writeToParcel, so the list format follows
        // XfListBean's field order.
        dest.writeTypedList(data);
    }
}
