/*
 * Generic envelope for API responses, holding a status string, an error number, a message, a total
 * count, a typed data payload and an untyped errorMsgs field. The Parcel constructor and
 * writeToParcel handle only result, errno, msg and total, so data and errorMsgs never pass through
 * a Parcel.
 */
package com.tortemex.izhiliao.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Result<T> implements Parcelable, Serializable {
    public String result;
    public int errno;
    public String msg;
    public int total;

    public T data;

    public Object errorMsgs;

    /**
     * The read order must match writeToParcel exactly, or values would land in the wrong fields.
     */
    protected Result(Parcel in) {
        result = in.readString();
        errno = in.readInt();
        msg = in.readString();
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result);
        dest.writeInt(errno);
        dest.writeString(msg);
        dest.writeInt(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR uses the raw type, so restored instances carry no type argument and their data stays
     * null.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
