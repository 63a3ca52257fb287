/*
 * Shows one location on a Baidu map, using the "title", "lat" and "lon" string extras of the
 * launching intent. processData sets the header title and parses the two coordinates. It then
 * places a custom-icon marker at that point and centres the camera on it at zoom level 16. The
 * three lifecycle overrides pass onResume, onPause and onDestroy on to the bound MapView, which
 * the map view needs in order to follow the activity's lifecycle.
 */
package com.tortemex.izhiliao.tabhouse.map;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.utils.StringUtils2;

public class MapActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {

    /**
     * Filled by MapActivity_ViewBinding before processData reads it.
     */
    @BindView(R.id.bmapView)
    MapView bmapView;

    @Override
    protected void setLayout() {
        setView(R.layout.map, TYPE_HEADER);
    }

    @Override
    protected void processData() {
        setHeaderBar(getIntent().getStringExtra("title"));
        String lat = getIntent().getStringExtra("lat");
        String lon = getIntent().getStringExtra("lon");
        // Both values stay 0.0 unless both strings are non-empty and both pass
        // StringUtils2.isNumeric. They are parsed together, so a marker never mixes a parsed
        // latitude with a default longitude. For example, lat "31.2" with lon "" leaves the point
        // at (0.0, 0.0).
        double latitude = 0.0;
        double longitude = 0.0;
        if (!StringUtils2.isEmpty(lat) && !StringUtils2.isEmpty(lon)) {
            if (StringUtils2.isNumeric(lat) && StringUtils2.isNumeric(lon)) {
                latitude = Double.parseDouble(lat);
                longitude = Double.parseDouble(lon);
            }
        }
        BaiduMap map = bmapView.getMap();
        // The same LatLng is the marker position and the camera target, so the marker opens at the
        // centre of the view.
        LatLng target = new LatLng(latitude, longitude);
        // 自定义图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.coordinate);
        OverlayOptions options = new MarkerOptions().position(target)
                .icon(bitmap)
                .draggable(true)
                .flat(true);
        map.addOverlay(options);
        // The zoom and the target go into one MapStatus and are applied in a single update.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(16);//设置地图缩放级别
        builder.target(target);
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行bmapView.onResume()，实现地图生命周期管理
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行bmapView.onPause()，实现地图生命周期管理
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行bmapView.onDestroy()，实现地图生命周期管理
        bmapView.onDestroy();
    }
}
