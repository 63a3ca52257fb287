/*
 * Shows the detail of one house listing. processData reads the title and id extras and asks the
 * presenter to load the detail. The presenter calls showDetail with the bean, which fills the
 * picture banner, price, area, room types and descriptions, and hides optional rows whose value is
 * empty. The stored bean then feeds the map and report click handlers, and the reload button
 * repeats the load with the same id.
 */
package com.tortemex.izhiliao.tabhouse.xfdetails;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.bean.XfDetailBean;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.core.BannerImageLoader;
import com.tortemex.izhiliao.tabhouse.map.MapActivity;
import com.tortemex.izhiliao.tabhouse.photo.PhotoActivity;
import com.tortemex.izhiliao.tabhouse.reportcustomer.ReportCustomerActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class XfDetailsActivity extends IfengBaseActivity<XfDetailsPresenter, XfDetailsModel>
        implements XfDetailsContract.XfDetailsView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_feature)
    TextView tv_feature;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_address)
    ImageView iv_address;

    @BindView(R.id.tv_settlementDesc)
    TextView tv_settlementDesc;
    @BindView(R.id.tv_rewardDesc)
    TextView tv_rewardDesc;

    @BindView(R.id.ll_addressdesc)
    LinearLayout ll_addressdesc;
    @BindView(R.id.tv_addressdesc)
    TextView tv_addressdesc;

    @BindView(R.id.ll_saleTime)
    LinearLayout ll_saleTime;
    @BindView(R.id.tv_saleTime)
    TextView tv_saleTime;

    @BindView(R.id.ll_propertyYear)
    LinearLayout ll_propertyYear;
    @BindView(R.id.tv_propertyYear)
    TextView tv_propertyYear;

    @BindView(R.id.ll_propertyCompany)
    LinearLayout ll_propertyCompany;
    @BindView(R.id.tv_propertyCompany)
    TextView tv_propertyCompany;

    @BindView(R.id.ll_coverArea)
    LinearLayout ll_coverArea;
    @BindView(R.id.tv_coverArea)
    TextView tv_coverArea;

    @BindView(R.id.ll_planHouseNum)
    LinearLayout ll_planHouseNum;
    @BindView(R.id.tv_planHouseNum)
    TextView tv_planHouseNum;

    @BindView(R.id.ll_volumeRate)
    LinearLayout ll_volumeRate;
    @BindView(R.id.tv_volumeRate)
    TextView tv_volumeRate;

    @BindView(R.id.ll_parking)
    LinearLayout ll_parking;
    @BindView(R.id.tv_parking)
    TextView tv_parking;

    @BindView(R.id.ll_propertyFee)
    LinearLayout ll_propertyFee;
    @BindView(R.id.tv_propertyFee)
    TextView tv_propertyFee;

    @BindView(R.id.ll_fitment)
    LinearLayout ll_fitment;
    @BindView(R.id.tv_fitment)
    TextView tv_fitment;

    /**
     * Kept so onReLoadButtonClick can request the detail again with the same id.
     */
    private String houseId;

    /**
     * Stays null until showDetail runs. The click handlers check it before reading its fields.
     */
    XfDetailBean detail;

    @Override
    protected void setLayout() {
        setView(R.layout.xf_detail, TYPE_HEADER_PROGRESS);
    }

    @Override
    protected void processData() {
        // getStringExtra returns null for a missing extra, so a missing id reaches loadDetail as
        // null.
        setHeaderBar(getIntent().getStringExtra("title"));
        houseId = getIntent().getStringExtra("id");
        mPresenter.loadDetail(houseId);

        // Drawable alpha runs from 0 to 255, so 40 leaves the counter's background mostly
        // transparent.
        tv_num.getBackground().setAlpha(40);
    }

    @Override
    public void showDetail(final XfDetailBean detailBean) {
        this.detail = detailBean;
        // The banner, counter and listeners are set up only when there is at least one picture.
        // With none, the banner is never started and tv_num keeps its layout text.
        if (detailBean.pics != null && detailBean.pics.size() > 0) {
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(detailBean.pics);
            banner.start();

            // The counter starts at the first picture, for example 1/5 for five pictures.
            tv_num.setText("1/" + detailBean.pics.size());

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // The page index is treated as zero-based: i = 2 with five pictures shows 3/5.
                    tv_num.setText((i + 1) + "/" + detailBean.pics.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Each click rebuilds Picture objects from the picture paths. The clicked
                    // position is passed as index, so PhotoActivity can open at that image. The
                    // cast works because imgs is created as an ArrayList.
                    List<Picture> imgs = new ArrayList<>();
                    for (int i = 0; i < detailBean.pics.size(); i++) {
                        Picture p = new Picture();
                        p.imgPath = detailBean.pics.get(i);
                        imgs.add(p);
                    }
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putParcelableArrayListExtra("pictures", (ArrayList<? extends Parcelable>) imgs);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            });
        }
        // When a value is empty by StringUtils2.isEmpty, these views keep whatever text they
        // already had instead of being hidden.
        if (!StringUtils2.isEmpty(detailBean.avgPrice)) {
            tv_price.setText(detailBean.avgPrice);
        }
        if (!StringUtils2.isEmpty(detailBean.buildArea)) {
            tv_area.setText(detailBean.buildArea);
        }
        // Every element appends " | ", so the endsWith check holds for any non-empty list. Only
        // the last "|" is deleted. For ["A", "B"], "A | B | " becomes "A | B  ", which ends in two
        // spaces.
        if (detailBean.roomType != null && detailBean.roomType.size() > 0) {
            StringBuilder roomType = new StringBuilder();
            for (int i = 0; i < detailBean.roomType.size(); i++) {
                roomType.append(detailBean.roomType.get(i) + " | ");
            }
            if (roomType.toString().endsWith("| ")) {
                roomType.deleteCharAt(roomType.length() - 2);
            }
            tv_room.setText(roomType.toString());
        }
        if (!StringUtils2.isEmpty(detailBean.address)) {
            tv_address.setText(detailBean.address);
        }
        if (!StringUtils2.isEmpty(detailBean.feature)) {
            tv_feature.setText(detailBean.feature);
        }
        if (!StringUtils2.isEmpty(detailBean.settlementDesc)) {
            tv_settlementDesc.setText(detailBean.settlementDesc);
        }
        if (!StringUtils2.isEmpty(detailBean.rewardDesc)) {
            tv_rewardDesc.setText(detailBean.rewardDesc);
        }

        // The address appears twice: in tv_address above and in this description row. The row is
        // hidden when the address is empty.
        bindOrHide(tv_addressdesc, ll_addressdesc, detailBean.address);
        bindOrHide(tv_saleTime, ll_saleTime, detailBean.saleTime);
        bindOrHide(tv_propertyYear, ll_propertyYear, detailBean.propertyYear);
        bindOrHide(tv_propertyCompany, ll_propertyCompany, detailBean.propertyCompany);
        bindOrHide(tv_coverArea, ll_coverArea, detailBean.coverArea);
        bindOrHide(tv_planHouseNum, ll_planHouseNum, detailBean.planHouseNum);
        bindOrHide(tv_volumeRate, ll_volumeRate, detailBean.volumeRate);
        bindOrHide(tv_parking, ll_parking, detailBean.parking);
        bindOrHide(tv_propertyFee, ll_propertyFee, detailBean.propertyFee);
        bindOrHide(tv_fitment, ll_fitment, detailBean.fitment);
    }

    /**
     * Sets the text when str is non-empty, otherwise hides the whole row v. Nothing here makes a
     * row visible again, so a row hidden by one call stays hidden through later calls that carry
     * data.
     */
    private void bindOrHide(TextView tv, View v, String str) {
        if (!StringUtils2.isEmpty(str)) {
            tv.setText(str);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_address, R.id.tv_report})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_address:
                // The map opens only after the detail has loaded, since its name, latitude and
                // longitude come from the stored bean.
                if (detail == null) {
                    break;
                }
                Intent intent = new Intent(mContext, MapActivity.class);
                intent.putExtra("title", detail.name);
                intent.putExtra("lat", detail.lat);
                intent.putExtra("lon", detail.lon);
                startActivity(intent);
                break;

            case R.id.tv_report:
                // This reuses the intent variable declared in the previous case, which shares the
                // switch's scope. The report screen always opens. The house id and name travel in
                // an XfListBean only when the detail has loaded.
                intent = new Intent(mContext, ReportCustomerActivity.class);
                if (detail != null) {
                    XfListBean b = new XfListBean();
                    b.id = detail.id;
                    b.name = detail.name;
                    intent.putExtra("houseDetail", (Parcelable) b);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onReLoadButtonClick() {
        // The superclass step runs first. Then the detail is requested again with the id read in
        // processData.
        super.onReLoadButtonClick();
        mPresenter.loadDetail(houseId);
    }
}
