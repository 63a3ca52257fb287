/*
 * Holds a title, a content string and a type. It can be passed as a Parcel, rebuilt by CREATOR, or
 * through Java serialization.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TemplateBean implements Parcelable, Serializable {
    public String title;
    public String content;
    public String type;

    /**
     * Public no-arg constructor, so the three fields can be assigned directly.
     */
    public TemplateBean() {
    }

    /**
     * Reads title, content and type in that order, which is the same order writeToParcel uses.
     * Changing one side alone would shift the values into the wrong fields.
     */
    protected TemplateBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        type = in.readString();
    }

    public static final Creator<TemplateBean> CREATOR = new Creator<TemplateBean>() {
        @Override
        public TemplateBean createFromParcel(Parcel in) {
            return new TemplateBean(in);
        }

        @Override
        public TemplateBean[] newArray(int size) {
            return new TemplateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(type);
    }
}
