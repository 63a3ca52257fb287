/*
 * Fills the list from the location client's callback, putting the fix's district and full address
 * first and then each nearby place by its name alone. Sending one of those nearby places therefore
 * gives its city followed by its name as the address.
 */
package com.hyphenate.easeui.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.PoiInfo;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EaseUI's location picker (the EaseUI kit at the version the code uses is not
 * served; its map is Baidu's, a renderer that can't run here): it shows the location client's fix
 * and the places around it, without a map. Sending returns "latitude", "longitude" and "address"
 * of the place chosen, with RESULT_OK.
 */
public class LocationDemo extends AppCompatActivity {
    private LocationClient client;
    private AroundPoiAdapter adapter;
    private BDLocation fix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_location);
        TextView status = findViewById(R.id.ease_tv_location);
        ListView places = findViewById(R.id.ease_lv_poi);
        adapter = new AroundPoiAdapter(this, new ArrayList<>());
        places.setAdapter(adapter);
        places.setOnItemClickListener((parent, view, position, id) -> adapter.setSelectId(position));
        findViewById(R.id.ease_btn_location_send).setOnClickListener(v -> send());
        client = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        client.setLocOption(option);
        client.registerLocationListener(location -> {
            int type = location.getLocType();
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation && type != BDLocation.TypeOffLineLocation) {
                status.setText("定位失败");
                return;
            }
            fix = location;
            status.setText(location.getAddrStr());
            List<PoiInfo> list = new ArrayList<>();
            list.add(place(location.getDistrict(), location.getAddrStr(), location.getCity()));
            if (location.getPoiList() != null) {
                for (Poi poi : location.getPoiList()) {
                    list.add(place(poi.getName(), null, location.getCity()));
                }
            }
            adapter.setNewList(list, 0);
        });
        client.start();
    }

    private static PoiInfo place(String name, String address, String city) {
        PoiInfo info = new PoiInfo();
        info.name = name;
        info.address = address;
        info.city = city;
        return info;
    }

    private void send() {
        PoiInfo place = adapter.getCurrentPoiInfo();
        if (place == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("latitude", fix.getLatitude());
        result.putExtra("longitude", fix.getLongitude());
        result.putExtra("address", place.address != null ? place.address : place.city + place.name);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        client.stop();
        super.onDestroy();
    }
}
