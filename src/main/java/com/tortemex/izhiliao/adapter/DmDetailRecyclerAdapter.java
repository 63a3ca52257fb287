/*
 * Lays out a house detail screen as a RecyclerView with three row kinds. They are a single large
 * picture, a two-column picture grid, and a footer with the house's name, price, rooms, area,
 * contact line and a QR code image. The constructor uses the picture count to decide how many rows
 * there are and which pictures go into the grid. getItemViewType applies the same rules to each
 * position, and onBindViewHolder fills the row kind it returns.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class DmDetailRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Fixed in the constructor; the footer always sits at index itemCount - 1.
     */
    int itemCount;
    LayoutInflater inflater;
    List<Picture> pictures;
    /**
     * Set only when there are more than two pictures; with two or fewer it stays null and no grid
     * row exists.
     */
    List<Picture> gridPictures;
    Context context;
    String type;

    HouseDetailBean.HouseDetail houseDetail;
    /**
     * Row kinds are 0 for a single picture, 1 for the picture grid and 2 for the footer.
     * onCreateViewHolder, getItemViewType and onBindViewHolder all depend on these values.
     */
    final int viewTypeOne = 0;
    final int viewTypeTwo = 1;
    final int viewTypeFoot = 2;

    public DmDetailRecyclerAdapter(Context context,String type, HouseDetailBean.HouseDetail houseDetail, List<Picture> pictures) {
        this.context = context;
        this.type = type;
        this.houseDetail = houseDetail;

        this.pictures = pictures;
        inflater = LayoutInflater.from(context);
        // 根据图片的个数去判断item的个数
        if (pictures.size() <= 2) {
            itemCount = pictures.size() + 1;
        } else {
            // With more than two pictures, an even count puts all of them in one grid row, so 4
            // pictures give grid, footer.
            boolean isEven = pictures.size() % 2 == 0;
            if (isEven) {
                itemCount = 2;
                gridPictures = pictures;
            } else {
                // An odd count shows the first picture alone so the rest fill both grid columns
                // evenly: 5 pictures give single, a grid of 4, footer.
                itemCount = 3;
                gridPictures = new ArrayList<>();
                // subList is a view over pictures from index 1, so it is backed by the same list
                // rather than being a copy.
                gridPictures = pictures.subList(1,pictures.size());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // The type passed in comes from getItemViewType, so one of the three branches always
        // matches.
        if (i == viewTypeTwo) {
            View view = inflater.inflate(R.layout.recycler_white,viewGroup,false);
            holder = new TwoViewHolder(view);
        } else if (i == viewTypeFoot) {
            View view = inflater.inflate(R.layout.dm_footer_item,viewGroup,false);
            holder = new FootViewHolder(view);
        } else if (i == viewTypeOne) {
            View view = inflater.inflate(R.layout.dm_one_item,viewGroup,false);
            holder = new OneViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        switch (getItemViewType(i)) {
            case viewTypeOne:
                OneViewHolder oneViewHolder = (OneViewHolder) holder;
                // Position equals picture index here: single rows occur only at positions 0 to
                // size-1 with two or fewer pictures, or at 0 for an odd count.
                Picture picture = pictures.get(i);
                GlideHelper.loadWithPlaceholder(context, picture.imgPath, oneViewHolder.iv_img, R.mipmap.bg_big);
                break;
            case viewTypeTwo:
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;

                // Each bind of this row creates a new grid adapter and a two-column layout
                // manager.
                DmTwoDetailRecyclerAdapter twoAdapter = new DmTwoDetailRecyclerAdapter(context,gridPictures);
                GridLayoutManager manager = new GridLayoutManager(context,2);
                twoViewHolder.rv_recycler.setLayoutManager(manager);
                twoViewHolder.rv_recycler.setAdapter(twoAdapter);
                break;
            case viewTypeFoot:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                footViewHolder.tv_name.setText(houseDetail.lpName);
                String priceStr = null;
                // Total price takes priority over rent: totalPrice "350" shows "350万"; otherwise
                // rentPrice "3000" shows "3000元/月"; with neither, the price text is null.
                if (!StringUtils2.isEmpty(houseDetail.totalPrice)) {
                    priceStr = houseDetail.totalPrice + "万";
                } else if (!StringUtils2.isEmpty(houseDetail.rentPrice)) {
                    priceStr = houseDetail.rentPrice+"元/月";
                }
                footViewHolder.tv_price.setText(priceStr);
                StringBuilder stringBuilder = new StringBuilder();
                // Bedrooms are always shown, and the living-room part is dropped only when
                // livingroom is exactly "0": "3" and "2" give "3室2厅", while "3" and "0" give "3室".
                stringBuilder.append(houseDetail.bedroom+"室");
                if (!"0".equals(houseDetail.livingroom)) {
                    stringBuilder.append(houseDetail.livingroom+"厅");
                }
                footViewHolder.tv_room.setText(stringBuilder.toString());
                footViewHolder.tv_area.setText(houseDetail.buildArea+"㎡");

                // The agent's real name from the application's bean is prefixed, followed by two
                // spaces, only when the bean, its agent and a non-empty realName all exist;
                // otherwise only the mobile number is shown.
                if (MyApplication.getInstance().getMyBean() != null && MyApplication.getInstance().getMyBean().agent != null
                        && !StringUtils2.isEmpty(MyApplication.getInstance().getMyBean().agent.realName)) {
                    footViewHolder.tv_name_mobile.setText(MyApplication.getInstance().getMyBean().agent.realName + "  " + houseDetail.agentMobile);
                } else {
                    footViewHolder.tv_name_mobile.setText(houseDetail.agentMobile);
                }

                // The QR image URL adds the adapter's type and the house id as query parameters to
                // the configured base URL.
                String qrCodePath = AppConfig.wxAcodeUrl + "?type=" + type + "&id=" +houseDetail.id;

                GlideHelper.loadRounded(context, qrCodePath, footViewHolder.iv_code);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; it is checked first so it overrides the picture
        // rules.
        if (position == itemCount - 1) {
            return viewTypeFoot;
        } else if (2 >= pictures.size()) {
            return viewTypeOne;
        } else {
            if (pictures.size() % 2 == 0) {
                return viewTypeTwo;
            } else if (0 == position) {
                return viewTypeOne;
            } else {
                return viewTypeTwo;
            }
        }
    }

    static class OneViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_img)
        ImageView iv_img;
        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class TwoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rv_recycler)
        RecyclerView rv_recycler;

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_name_mobile)
        TextView tv_name_mobile;
        @BindView(R.id.iv_code)
        ImageView iv_code;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
