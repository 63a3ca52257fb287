package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The no-arg constructor lets tags be built field by field.
 */
public class TagBean implements Parcelable, Serializable {
    public String tagName;
    public String type;// 类型
    public String tagType;// 标签类型

    public TagBean() {
    }

    protected TagBean(Parcel in) {
        tagName = in.readString();
        type = in.readString();
        tagType = in.readString();
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(type);
        dest.writeString(tagType);
    }

    // Tags are equal when their names match
    @Override
    public boolean equals(Object obj) {
        // Returns false when obj is not a TagBean; a null name matches only a null name.
        // type and tagType play no part in equality.
        if (this == obj) return true;
        if (!(obj instanceof TagBean)) return false;
        String otherName = ((TagBean) obj).tagName;
        return tagName == null ? otherName == null : tagName.equals(otherName);
    }

    @Override
    public int hashCode() {
        return tagName == null ? 0 : tagName.hashCode();
    }
}
