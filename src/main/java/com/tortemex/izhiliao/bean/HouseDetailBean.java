/*
 * Carries the full detail of one house listing. The outer class wraps a single HouseDetail and
 * passes it through a Parcel as a nested Parcelable, written together with its class name so it
 * can be found again on read. HouseDetail flattens its many string fields, with a typed list of
 * Picture entries placed between rentPrice and status, in one fixed order shared by its Parcel
 * constructor and writeToParcel. The payment-cycle field is private and read through a getter that
 * maps four deposit-and-payment phrases to shorter cycle labels, while the field and the parcel
 * keep the raw phrase.
 */
package com.tortemex.izhiliao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortemex.izhiliao.utils.StringUtils2;

import java.io.Serializable;
import java.util.List;

public class HouseDetailBean implements Parcelable, Serializable {
    /**
     * May be null; writeParcelable accepts null and readParcelable then returns null.
     */
    public HouseDetail house;
    public String houseBreakRule;

    protected HouseDetailBean(Parcel in) {
        // HouseDetail's class loader lets readParcelable resolve the nested class named in the
        // parcel; without a loader that can see it, unparcelling fails with a class-not-found
        // error.
        house = in.readParcelable(HouseDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<HouseDetailBean> CREATOR = new Parcelable.Creator<HouseDetailBean>() {
        @Override
        public HouseDetailBean createFromParcel(Parcel in) {
            return new HouseDetailBean(in);
        }

        @Override
        public HouseDetailBean[] newArray(int size) {
            return new HouseDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name of house ahead of its fields, which is the layout readParcelable
        // in the constructor expects.
        dest.writeParcelable(house, flags);
    }

    /**
     * Holds listing details almost entirely as strings, including counts, floors, areas and
     * prices, so callers must parse them before doing arithmetic.
     */
    public static class HouseDetail implements Parcelable, Serializable {
        public String id;
        /**
         * 经纪人
         */
        public String agentName;
        /**
         * 经纪人电话
         */
        public String agentMobile;
        /**
         * 楼盘id
         */
        public String lpId;
        /**
         * 楼盘名称
         */
        public String lpName;
        /**
         * 楼盘地址
         */
        public String lpAddr;
        /**
         * 站点id
         */
        public String siteId;
        /**
         * 所在区id
         */
        public String locationId;
        /**
         * 区名
         */
        public String locationName;
        /**
         * 所商圈id
         */
        public String areaId;
        /**
         * 坐标
         */
        public String geoLocation;
        /**
         * 卧室数量
         */
        public String bedroom;
        /**
         * 客厅数量
         */
        public String livingroom;
        /**
         * 浴室
         */
        public String bathroom;
        /**
         * 厨房
         */
        public String kitchenroom;
        /**
         * 所在楼层
         */
        public String floor;
        /**
         * 总楼层
         */
        public String totalFloor;
        /**
         * 建筑类型
         */
        public String buildType;
        /**
         * 房屋朝向
         */
        public String orientation;
        /**
         * 装修情况
         */
        public String fitment;
        /**
         * 建筑年代
         */
        public String buildYear;
        /**
         * 建筑面积
         */
        public String buildArea;
        /**
         * 使用面积
         */
        public String useArea;
        /**
         * 产权年限
         */
        public String propertyYear;
        /**
         * 产权性质
         */
        public String propertyType;
        /**
         * 总价
         */
        public String totalPrice;

        /**
         * 物业费
         */
        public String fee;
        /**
         * 房屋标签
         */
        public String houseTags;
        /**
         * 满几年卖
         */
        public String dealYear;
        /**
         * 是否唯一
         */
        public String dealOnly;
        /**
         * 支持供暖
         */
        public String supportHeating;
        /**
         * 房型
         */
        public String houseType;
        /**
         * 房屋构造
         */
        public String houseStructure;
        /**
         * 别墅结构
         */
        public String villaStructure;
        /**
         * 看房方式
         */
        public String visitType;
        /**
         * 是否有电梯
         */
        public String supportLift;
        /**
         * 源标题
         */
        public String sourceTitle;
        /**
         * 原描述
         */
        public String sourceDesc;
        /**
         * 业主心声
         */
        public String ownerThink;
        /**
         * 社区配套
         */
        public String communitySupport;
        /**
         * 服务描述
         */
        public String serviceDesc;
        public String coverImgPath;
        public String pics;
        public String supportOther;
        /**
         * 是否置顶
         */
        public String topping;
        public String appShareUrl;
        /**
         * 房源类型
         */
        public String type;
        /**
         * 付款周期
         */
        private String rentPayType;
        /**
         * 房屋支持标签
         */
        public String houseSupportTags;
        /**
         * 租房客数量
         */
        public String rentPersonLimit;
        /**
         * 租住人数
         */
        public String rentFamilyNum;
        /**
         * 月租金
         */
        public String rentPrice;
        /**
         * Parcelled as a typed list through Picture's CREATOR, so in both parcel methods it sits
         * between rentPrice and status and must be read with createTypedArrayList at exactly that
         * position.
         */
        public List<Picture> pictures;
        public String status;
        public String recommand;
        public String dayCount;
        public String totalVisit;

        /**
         * 将押付方式转换为付款周期显示，无法识别时原样返回
         */
        public String getRentPayType() {
            // A switch on a null String throws NullPointerException, so the emptiness check in
            // front of it has to keep null out of the switch.
            if (!StringUtils2.isEmpty(rentPayType)) {
                // Only these four exact phrases are mapped; for example "押一付三" returns "季付", while
                // any other text, even with an extra space, falls out of the switch unchanged.
                switch (rentPayType) {
                    case "押一付一":
                        return "月付";
                    case "押一付三":
                        return "季付";
                    case "押一付六":
                        return "半年付";
                    case "押一年付":
                        return "年付";
                }
            }
            // Reached for empty values and unrecognised phrases alike, returning the stored text
            // as it is.
            return rentPayType;
        }

        /**
         * Stores the raw phrase; mapping happens only when read through getRentPayType, so the
         * field keeps the value exactly as given.
         */
        public void setRentPayType(String rentPayType) {
            this.rentPayType = rentPayType;
        }

        /**
         * Reads every field in the sequence writeToParcel writes it; reading a string where the
         * picture list was written would consume the list's header and shift every later field.
         */
        protected HouseDetail(Parcel in) {
            id = in.readString();
            agentName = in.readString();
            agentMobile = in.readString();
            lpId = in.readString();
            lpName = in.readString();
            lpAddr = in.readString();
            siteId = in.readString();
            locationId = in.readString();
            locationName = in.readString();
            areaId = in.readString();
            geoLocation = in.readString();
            bedroom = in.readString();
            livingroom = in.readString();
            bathroom = in.readString();
            kitchenroom = in.readString();
            floor = in.readString();
            totalFloor = in.readString();
            buildType = in.readString();
            orientation = in.readString();
            fitment = in.readString();
            buildYear = in.readString();
            buildArea = in.readString();
            useArea = in.readString();
            propertyYear = in.readString();
            propertyType = in.readString();
            totalPrice = in.readString();
            fee = in.readString();
            houseTags = in.readString();
            dealYear = in.readString();
            dealOnly = in.readString();
            supportHeating = in.readString();
            houseType = in.readString();
            houseStructure = in.readString();
            villaStructure = in.readString();
            visitType = in.readString();
            supportLift = in.readString();
            sourceTitle = in.readString();
            sourceDesc = in.readString();
            ownerThink = in.readString();
            communitySupport = in.readString();
            serviceDesc = in.readString();
            coverImgPath = in.readString();
            pics = in.readString();
            supportOther = in.readString();
            topping = in.readString();
            appShareUrl = in.readString();
            type = in.readString();
            // The raw field is assigned directly rather than through the setter or getter, so no
            // mapping happens while unparcelling.
            rentPayType = in.readString();
            houseSupportTags = in.readString();
            rentPersonLimit = in.readString();
            rentFamilyNum = in.readString();
            rentPrice = in.readString();
            pictures = in.createTypedArrayList(Picture.CREATOR);
            status = in.readString();
            recommand = in.readString();
            dayCount = in.readString();
            totalVisit = in.readString();
        }

        public static final Creator<HouseDetail> CREATOR = new Creator<HouseDetail>() {
            @Override
            public HouseDetail createFromParcel(Parcel in) {
                return new HouseDetail(in);
            }

            @Override
            public HouseDetail[] newArray(int size) {
                return new HouseDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(agentName);
            dest.writeString(agentMobile);
            dest.writeString(lpId);
            dest.writeString(lpName);
            dest.writeString(lpAddr);
            dest.writeString(siteId);
            dest.writeString(locationId);
            dest.writeString(locationName);
            dest.writeString(areaId);
            dest.writeString(geoLocation);
            dest.writeString(bedroom);
            dest.writeString(livingroom);
            dest.writeString(bathroom);
            dest.writeString(kitchenroom);
            dest.writeString(floor);
            dest.writeString(totalFloor);
            dest.writeString(buildType);
            dest.writeString(orientation);
            dest.writeString(fitment);
            dest.writeString(buildYear);
            dest.writeString(buildArea);
            dest.writeString(useArea);
            dest.writeString(propertyYear);
            dest.writeString(propertyType);
            dest.writeString(totalPrice);
            dest.writeString(fee);
            dest.writeString(houseTags);
            dest.writeString(dealYear);
            dest.writeString(dealOnly);
            dest.writeString(supportHeating);
            dest.writeString(houseType);
            dest.writeString(houseStructure);
            dest.writeString(villaStructure);
            dest.writeString(visitType);
            dest.writeString(supportLift);
            dest.writeString(sourceTitle);
            dest.writeString(sourceDesc);
            dest.writeString(ownerThink);
            dest.writeString(communitySupport);
            dest.writeString(serviceDesc);
            dest.writeString(coverImgPath);
            dest.writeString(pics);
            dest.writeString(supportOther);
            dest.writeString(topping);
            dest.writeString(appShareUrl);
            dest.writeString(type);
            // Writes the raw field rather than getRentPayType(), so a round trip keeps the
            // original phrase and the getter maps it again afterwards.
            dest.writeString(rentPayType);
            dest.writeString(houseSupportTags);
            dest.writeString(rentPersonLimit);
            dest.writeString(rentFamilyNum);
            dest.writeString(rentPrice);
            dest.writeTypedList(pictures);
            dest.writeString(status);
            dest.writeString(recommand);
            dest.writeString(dayCount);
            dest.writeString(totalVisit);
        }

        /**
         * Leaves every field null for construction in code; rentPayType can then be set through
         * setRentPayType.
         */
        public HouseDetail() {
        }
    }
}
