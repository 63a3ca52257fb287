/*
 * Wraps one page of house listings: a total count plus the HouseListBean entries on the current
 * page. writeToParcel puts the count first and then the typed list, and the Parcel constructor
 * reads them back in that order, rebuilding each entry through HouseListBean.CREATOR.
 * HouseListBean flattens its string fields followed by a checked flag in one fixed sequence, so
 * the outer and inner classes must each keep their read and write orders in step. Both classes
 * also declare Serializable for use outside the parcel path.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HouseBean implements Parcelable, Serializable {
    /**
     * 总共多少条数据
     */
    public int totalCount;
    /**
     * 当前页面号数据列表
     */
    public List<HouseListBean> data;

    /**
     * totalCount is read as its own int; nothing here ties it to the size of data, so a page can
     * hold fewer entries than the total.
     */
    protected HouseBean(Parcel in) {
        totalCount = in.readInt();
        // A data list that was null when written comes back as null, not as an empty list.
        data = in.createTypedArrayList(HouseListBean.CREATOR);
    }

    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel in) {
            return new HouseBean(in);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeTypedList(data);
    }

    /**
     * One row of a listing page; prices, room counts and areas are all held as strings, so any
     * arithmetic on them needs parsing first.
     */
    public static class HouseListBean implements Parcelable, Serializable {
        /**
         * 房源id
         */
        public String id;
        /**
         * 封面图片路径
         */
        public String coverImgPath;
        /**
         * 标题
         */
        public String sourceTitle;
        /**
         * 楼盘id
         */
        public String lpId;
        /**
         * 楼盘名称
         */
        public String lpName;
        /**
         * 卧室
         */
        public String bedroom;
        /**
         * 客厅
         */
        public String livingroom;
        /**
         * 卫
         */
        public String bathroom;
        /**
         * 建筑面积
         */
        public String buildArea;
        /**
         * 总价
         */
        public String totalPrice;
        /**
         * 月租金价格
         */
        public String rentPrice;
        /**
         * 状态
         */
        public String status;
        /**
         * 推荐标签
         */
        public String recommand;
        /**
         * 地址名称
         */
        public String locationName;
        /**
         * 房源类型
         */
        public String type;
        /**
         * 楼盘地址
         */
        public String lpAddr;
        public String dayCount;
        public String totalVisit;
        /**
         * 图片张数
         */
        public String picNum;
        public String topping;
        public String appShareUrl;


        /**
         * 置顶id
         */
        public String toppingId;
        /**
         * 是否选中
         */
        public boolean isChecked;

        /**
         * Reads the twenty-two strings in the same order as writeToParcel and then the checked
         * byte; a new field must be inserted at the same position in both methods, or every later
         * field receives a shifted value.
         */
        protected HouseListBean(Parcel in) {
            id = in.readString();
            coverImgPath = in.readString();
            sourceTitle = in.readString();
            lpId = in.readString();
            lpName = in.readString();
            bedroom = in.readString();
            livingroom = in.readString();
            bathroom = in.readString();
            buildArea = in.readString();
            totalPrice = in.readString();
            rentPrice = in.readString();
            status = in.readString();
            recommand = in.readString();
            locationName = in.readString();
            type = in.readString();
            lpAddr = in.readString();
            dayCount = in.readString();
            totalVisit = in.readString();
            picNum = in.readString();
            topping = in.readString();
            appShareUrl = in.readString();
            toppingId = in.readString();
            // Any non-zero byte gives true; writeToParcel only ever emits 1 or 0.
            isChecked = in.readByte() != 0;
        }

        public static final Creator<HouseListBean> CREATOR = new Creator<HouseListBean>() {
            @Override
            public HouseListBean createFromParcel(Parcel in) {
                return new HouseListBean(in);
            }

            @Override
            public HouseListBean[] newArray(int size) {
                return new HouseListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every string goes through writeString, which accepts null, so unset fields
            // round-trip as null.
            dest.writeString(id);
            dest.writeString(coverImgPath);
            dest.writeString(sourceTitle);
            dest.writeString(lpId);
            dest.writeString(lpName);
            dest.writeString(bedroom);
            dest.writeString(livingroom);
            dest.writeString(bathroom);
            dest.writeString(buildArea);
            dest.writeString(totalPrice);
            dest.writeString(rentPrice);
            dest.writeString(status);
            dest.writeString(recommand);
            dest.writeString(locationName);
            dest.writeString(type);
            dest.writeString(lpAddr);
            dest.writeString(dayCount);
            dest.writeString(totalVisit);
            dest.writeString(picNum);
            dest.writeString(topping);
            dest.writeString(appShareUrl);
            dest.writeString(toppingId);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }

        /**
         * Leaves every string null and isChecked false, for building entries in code.
         */
        public HouseListBean() {
        }
    }
}
