/*
 * A generic wrapper with two int totals and a recordPage of any type T. Only the two ints take
 * part in parceling, while Java serialization covers all three fields.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VisitorDataObj<T> implements Parcelable, Serializable {
    public int esfCount;// 二手房累计访问量
    public int rentCount;// 租赁累计访问量
    /**
     * Because T can be anything, recordPage has no parcel form. For Java serialization, its
     * runtime value must itself be serializable, or writing throws NotSerializableException.
     */
    public T recordPage;

    // recordPage is not written to the parcel
    protected VisitorDataObj(Parcel in) {
        esfCount = in.readInt();
        rentCount = in.readInt();
    }

    /**
     * CREATOR uses the raw type, so a rebuilt object is untyped, with its two counts restored and
     * recordPage left null.
     */
    public static final Creator<VisitorDataObj> CREATOR = new Creator<VisitorDataObj>() {
        @Override
        public VisitorDataObj createFromParcel(Parcel in) {
            return new VisitorDataObj<>(in);
        }

        @Override
        public VisitorDataObj[] newArray(int size) {
            return new VisitorDataObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(esfCount);
        dest.writeInt(rentCount);
    }
}
