/*
 * Generic server response envelope holding result, errno and msg strings, a typed data payload and
 * loosely typed errorMsgs. It can be passed between screens as either a Parcelable or a
 * Serializable.
 */
package com.tortemex.izhiliao.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseBean<T> implements Parcelable, Serializable {

    public String result;
    public String errno;
    public String msg;
    public T data;
    public Object errorMsgs;

    /**
     * Reads the three strings in the same order writeToParcel wrote them; data and errorMsgs are
     * not read from the parcel.
     */
    protected BaseBean(Parcel in) {
        result = in.readString();
        errno = in.readString();
        msg = in.readString();
    }

    /**
     * Only the three string fields are written, and their order must stay in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeString(errno);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds raw BaseBean instances, so the type argument is not restored from a parcel.
     */
    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel in) {
            return new BaseBean(in);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };

    @Override
    public String toString() {
        return "BaseBean{" +
                "result='" + result + '\'' +
                ", errno='" + errno + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", errorMsgs=" + errorMsgs +
                '}';
    }
}
