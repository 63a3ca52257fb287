/*
 * Lets the user pick a city and returns it to the caller. processData asks the presenter for the
 * city list and builds a header row that shows the located city; when the presenter calls
 * showCities, the list is filled below that header. Tapping a city row, or tapping the header once
 * the presenter has matched a city, returns that CityBean as the "city" extra with RESULT_OK and
 * finishes. The letter bar jumps the list to a letter's position. While the user drags or flings,
 * an overlay shows the current letter and hides one second after the last scroll event;
 * isScrolling decides whether it may appear.
 */
package com.tortemex.izhiliao.tabmy.citylist;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.CityAdapter;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.CityBean;
import com.tortemex.izhiliao.bean.LocationInfo;
import com.tortemex.izhiliao.listener.LocationCallback;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.LetterView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 城市列表
 */
public class CityListActivity extends IfengBaseActivity<CityListPresenter, CityListModel> implements CityListContract.CityListView {

    @BindView(R.id.lv_city)
    ListView lv_city;
    @BindView(R.id.letterview)
    LetterView letterview;
    @BindView(R.id.tv_dialog)
    TextView tv_dialog;

    /**
     * Set true only by a user touch-scroll or fling. The letter bar and the reload button set it
     * false, so the onScroll events caused by setSelection do not pop up the overlay.
     */
    boolean isScrolling;
    private View locationHeader;
    /**
     * Created in processData. It posts and cancels hideDialogTask so the overlay hides after a
     * delay.
     */
    Handler handler;
    private HideDialogTask hideDialogTask;
    private TextView locationCityText;

    @Override
    protected void setLayout() {
        setView(R.layout.city_list, TYPE_HEADER_PROGRESS);
        setHeaderBar("选择城市");
    }

    @Override
    protected void processData() {
        // showCities and the presenter's onResponse both use locationHeader and locationCityText,
        // which are only assigned further down in this method.
        mPresenter.loadCityList();
        handler = new Handler();
        hideDialogTask = new HideDialogTask();

        // 初始化定位item
        locationHeader = LayoutInflater.from(mContext).inflate(R.layout.city_location, null);
        locationCityText = (TextView) locationHeader.findViewById(R.id.tv_location_city);
        TextView tv_reload = (TextView) locationHeader.findViewById(R.id.tv_reload);
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The reload button shows a loading dialog, registers a callback, then calls
                // locate(). The callback closes the dialog and asks the presenter to match the new
                // city name against the loaded list.
                showLoading("正在定位...");
                isScrolling = false;
                // 定位
                MyApplication.getSettings().requestLocation(new LocationCallback() {
                    @Override
                    public void onLocated(LocationInfo locationInfo) {
                        dismissLoading();
                        mPresenter.setLocationCity(locationCityText, locationInfo.getCity());
                    }
                });
                MyApplication.getSettings().locate();
            }
        });
        locationHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // selectedCity stays null until setLocationCity matches a city, so tapping the
                // header before that does nothing.
                CityBean city = mPresenter.getSelectedCity();
                if (city != null) {
                    Intent intent = new Intent();
                    intent.putExtra("city", (Parcelable) city);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // Shows the loading page again and repeats the same request as processData.
        showLoadingPage();
        mPresenter.loadCityList();
    }

    // dialog消失任务
    private class HideDialogTask implements Runnable {
        @Override
        public void run() {
            tv_dialog.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCities(final List<CityBean> cities) {

        // 加入定位item
        lv_city.addHeaderView(locationHeader);
        // 城市列表
        final CityAdapter adapter = new CityAdapter(mContext, cities);
        lv_city.setAdapter(adapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                Intent intent = new Intent();
                // Converts the list position to a city index: position 3 gives cities.get(2).
                intent.putExtra("city", (Parcelable) cities.get(i - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // 右侧字母栏
        letterview.setOnSlidingListener(new LetterView.SlidingListener() {
            @Override
            public void onLetterSelected(String letter) {
                isScrolling = false;
                // A letter with no entry in letterPositions leaves the list where it is.
                if (adapter.letterPositions.get(letter) != null) {
                    int position = adapter.letterPositions.get(letter);
                    lv_city.setSelection(position);
                }
            }
        });
        lv_city.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only user-driven states set the flag. Returning to idle does not clear it, so it
                // stays true until a letter is picked or reload is tapped.
                if (i == SCROLL_STATE_TOUCH_SCROLL || i == SCROLL_STATE_FLING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                if (!isScrolling) {
                    return;
                }
                // i counts the header row at position 0, so the city index is one less.
                int index = Math.max(i - 1, 0);
                if (cities != null && index < cities.size()) {
                    String title;
                    String letter = cities.get(index).name;
                    String firstLetter = cities.get(index).letter;
                    // When the header is the first visible row (i is 0), index is 0 and the title
                    // is the first city's full name. For i = 5, index is 4 and the title is
                    // cities.get(4).letter in upper case.
                    if (i < 1) {
                        title = letter;
                    } else if (!StringUtils2.isEmpty(firstLetter)) {
                        title = firstLetter.toUpperCase();
                    } else {
                        title = "";
                    }
                    // An empty title leaves the overlay unchanged.
                    if (!StringUtils2.isEmpty(title)) {
                        tv_dialog.setText(title);
                        tv_dialog.setVisibility(View.VISIBLE);
                        // Removing the pending task before posting a new one restarts the
                        // one-second timer on every scroll event. The overlay therefore hides one
                        // second after scrolling stops.
                        handler.removeCallbacks(hideDialogTask);
                        handler.postDelayed(hideDialogTask, 1000);
                    }
                }
            }
        });
    }

    @Override
    public TextView getLocationCityView() {
        // The presenter writes the located city, "暂无" or "定位失败" into this header text view.
        return locationCityText;
    }
}
