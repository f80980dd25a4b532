/*
 * Starts a single Baidu location lookup when the app is created and stores the coordinates as
 * strings in LocationManager. onCreate builds a LocationClient for high accuracy, bd09ll
 * coordinates, GPS and address data, then starts it. The listener stops the client on its first
 * result, so each start yields one fix. onTerminate stops a client that is still running.
 */
package cn.com.daltator.lib_baidulbs.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.daltator.lib_baidulbs.app.utils.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Sentinel that coordinates are compared against; Double.MIN_VALUE is the smallest positive
     * double, not a negative number.
     */
    public static final Double UNKNOW_VALUE = Double.MIN_VALUE;

    public AppLifecyclesImpl() {
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    private LocationClient mLocationClient = null;

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping on the first callback makes this a one-shot lookup. mLocationClient is
            // already set here because onCreate registers the listener only after creating it.
            mLocationClient.stop();
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            // An unknown reading is stored as 999, so a latitude equal to the sentinel becomes
            // "999.0" while 22.5 stays "22.5". Altitude is always "0.0".
            if (latitude == UNKNOW_VALUE) {
                latitude = 999;
            }
            if (longitude == UNKNOW_VALUE) {
                longitude = 999;
            }
            LocationManager.setLatitude(String.valueOf(latitude));
            LocationManager.setLongitude(String.valueOf(longitude));
            LocationManager.setAltitude(String.valueOf(0D));
        }
    };

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        // Stops a client still running from an earlier onCreate before the field is overwritten.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(application);

        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型：百度经纬度坐标

        option.setOpenGps(true);//使用gps

        option.setIsNeedAddress(true);//需要地址信息

        mLocationClient.setLocOption(option);

        mLocationClient.start();
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
}
