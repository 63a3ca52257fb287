/*
 * Wraps the Baidu LocationClient to take one position fix at a time and hand it to a registered
 * callback. locate lazily builds and starts the client; LocationReceiver stops it on the first
 * result, converts it into a LocationInfo, reports it and logs a diagnostic summary. The located
 * flag and lastLocation are shared between callers and that receiver, and they change only when a
 * fix contains a city name. requestLocation should be called before locate so the callback is in
 * place when the fix arrives.
 */
package com.tortemex.izhiliao.core;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.LocationInfo;
import com.tortemex.izhiliao.listener.LocationCallback;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class LocationManager {

    private String tag = "LocationManager";
    /**
     * Null until init or locate builds it; the receiver uses it to stop after each fix.
     */
    public LocationClient client = null;
    private LocationCallback locationListener;
    /**
     * Set false at each locate call, and true only once a fix with a non-empty city arrives.
     */
    private boolean located;
    /**
     * The last fix that had a city; fixes without a city do not replace it.
     */
    private LocationInfo lastLocation;
    public static boolean debugMode = false;

    /**
     * Creates the client on the application instance, attaches a receiver and applies the options;
     * calling it again replaces the client with a new one and its own receiver.
     */
    public LocationClient init(){
        client = new LocationClient(MyApplication.getInstance());
        client.registerLocationListener(new LocationReceiver());
        setupOptions();
        return client;
    }

    private void setupOptions(){
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS enabled and bd09ll coordinates, with address, location
        // description and nearby POI data requested, which the receiver reads and logs.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
    }

    /**
     * Clears located before starting so isLocated reports only the outcome of this request.
     */
    public void locate(){
        located = false;
        if (client == null){
            client = init();
        }
        client.start();
    }

    /**
     * Before any fix with a city, this returns a blank LocationInfo, cached so later calls return
     * the same object until a fix replaces it.
     */
    public LocationInfo getLocationInfo(){
        if (lastLocation == null){
            lastLocation = new LocationInfo();
        }
        return lastLocation;
    }

    /**
     * Holds one callback; a second call replaces the first.
     */
    public void requestLocation(LocationCallback listener){
        locationListener = listener;
    }

    public boolean isLocated(){
        return located;
    }

    public boolean checkDebugMode(){
        if (debugMode){
            boolean located = this.located;
        }
        return false;
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping first makes each locate call yield a single fix.
            client.stop();
            LocationInfo info = new LocationInfo();
            info.setLocType(bdLocation.getLocType());
            info.setCity(bdLocation.getCity());
            info.setDistrict(bdLocation.getDistrict());
            info.setAddr(bdLocation.getAddrStr());
            info.setLatitude(bdLocation.getLatitude());
            info.setLontitude(bdLocation.getLongitude());
            if (!StringUtils2.isEmpty(bdLocation.getCity())){
                located = true;
            }
            // The callback receives every fix, including ones without a city, before lastLocation
            // is updated.
            if (locationListener != null) locationListener.onLocated(info);
            if (!StringUtils2.isEmpty(info.getCity())){
                lastLocation = info;
            }

            // Builds a log-only report; the branches add fields that depend on the fix type, with
            // GPS or network details for successful fixes and a description for each error type.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(bdLocation.getTime());
            sb.append("\nerror code : ");
            sb.append(bdLocation.getLocType());
            sb.append("\nlatitude : ");
            sb.append(bdLocation.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(bdLocation.getLongitude());
            sb.append("\nradius : ");
            sb.append(bdLocation.getRadius());
            sb.append("\ncity : ");
            sb.append(bdLocation.getCity());
            sb.append("\ncounty : ");
            sb.append(bdLocation.getDistrict());
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation){
                sb.append("\nspeed : ");
                sb.append(bdLocation.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(bdLocation.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(bdLocation.getAltitude());
                sb.append("\ndirection : ");
                sb.append(bdLocation.getDirection());
                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            }else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(bdLocation.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            }else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation){
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            }else if (bdLocation.getLocType() == BDLocation.TypeServerError){
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            }else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException){
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            }else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException){
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(bdLocation.getLocationDescribe());
            List<Poi> poiList = bdLocation.getPoiList();
            if (poiList != null){
                sb.append("\npoilist size = : ");
                sb.append(poiList.size());
                for (Poi poi : poiList){
                    sb.append("\npoi= : ");
                    sb.append(poi.getId() + " " + poi.getName() + " " + poi.getRank());
                }
            }
            Log.i(tag,sb.toString());

        }
    }

}
