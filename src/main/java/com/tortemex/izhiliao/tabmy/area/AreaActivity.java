/*
 * Lets the user pick a district and then an area inside it from two side-by-side lists, and
 * returns both choices to the caller. processData reads the city id from the launching intent and
 * asks the presenter for districts, which come back through showLocations into the left list.
 * Tapping a left row requests that district's areas, which arrive through showAreas into the right
 * list. Tapping a right row puts the remembered district and the chosen area into the result
 * intent and closes the screen.
 */
package com.tortemex.izhiliao.tabmy.area;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.AreaAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.AreaBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AreaActivity extends IfengBaseActivity<AreaPresenter, AreaModel> implements AreaContract.AreaView {
    @BindView(R.id.lv_left)
    ListView lv_left;
    @BindView(R.id.lv_right)
    ListView lv_right;

    /**
     * Kept across callbacks so a new tap on the left list can clear the previous district's areas;
     * it is null until the first showAreas.
     */
    private AreaAdapter areaAdapter;

    private String cityId;
    /**
     * selectedDistrict is set from the left list and read when a right row is picked, so the
     * result pairs the area with the district it was loaded for.
     */
    private AreaBean selectedDistrict, selectedArea;

    @Override
    protected void setLayout() {
        setView(R.layout.listview_two, TYPE_HEADER_PROGRESS);

        setHeaderBar("选择工作区域");
    }

    @Override
    protected void processData() {
        // Passed on unchanged, and kept so a reload can repeat the same request.
        cityId = getIntent().getStringExtra("cityId");

        mPresenter.loadLocations(cityId);
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // The loading page is shown again before the request repeats; the presenter dismisses it
        // when the reply or the failure arrives.
        showLoadingPage();
        mPresenter.loadLocations(cityId);
    }

    @Override
    public void showLocations(final List<AreaBean> locations) {
        // The third argument is 1 here and 2 for the right list, which is the only difference
        // between the two adapters.
        final AreaAdapter adapter = new AreaAdapter(mContext, locations, 1);
        lv_left.setAdapter(adapter);
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                // Each tap sends a new area request, whose reply replaces the right list's adapter
                // in showAreas.
                mPresenter.loadAreas(locations.get(i).id);
                adapter.setSelectedPosition(i);
                selectedDistrict = locations.get(i);

                // Old areas are cleared at once, so the right list does not show the previous
                // district's entries while the new request is pending.
                if (areaAdapter != null) {
                    areaAdapter.clearItems();
                }
            }
        });
    }

    @Override
    public void showAreas(final List<AreaBean> areas) {
        // A fresh adapter and listener are built for each reply, and the listener captures this
        // areas list, so positions always match the list on screen.
        areaAdapter = new AreaAdapter(mContext, areas, 2);
        lv_right.setAdapter(areaAdapter);
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                areaAdapter.setSelectedPosition(i);
                selectedArea = areas.get(i);

                Intent data = new Intent();
                // The casts select putExtra's Parcelable overload, and the caller reads the two
                // beans back under these keys.
                data.putExtra("district", (Parcelable) selectedDistrict);
                data.putExtra("area", (Parcelable) selectedArea);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
