/*
 * Wraps the AMap location client to get a single fix with address data and hand it to one listener
 * as a LocationVo. init must run first: it builds the client in high-accuracy, one-shot mode, with
 * this object as the client's callback. location() then starts a fix, and onLocationChanged either
 * stops the client and delivers the result, or schedules a retry five seconds later. deactivate
 * destroys the client and drops the caller's references.
 */
package com.dalnevik.dancy.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalnevik.dancy.bean.map.LocationVo;

public class GaodeMapUtils implements AMapLocationListener {

    private static GaodeMapUtils instance;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Context context;
    private OnMapLoactionListener mapLoactionListener;
    /**
     * Retries are posted to the looper of the thread that first called getInstance.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    public static GaodeMapUtils getInstance(){
        if(instance == null) {
            instance = new GaodeMapUtils();
        }
        return instance;
    }

    public void init(Context context,OnMapLoactionListener mapLoactionListener) {
        this.context = context;
        this.mapLoactionListener = mapLoactionListener;

        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode gives one result per startLocation, so a failed attempt is retried by
        // starting again.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Does nothing before init and after deactivate, so a retry still pending when deactivate runs
     * becomes a no-op.
     */
    public void location(){
        if(mlocationClient != null){
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix. A null result or any other code schedules another
        // attempt after 5000 ms, with no limit on the number of tries.
        if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
            mlocationClient.stopLocation();
            mapLoactionListener.onMapLocation(LocationVo.getLocationVo(aMapLocation));
        }else{
            mHandler.postDelayed(() -> location(),5000);
        }
    }

    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        // The screen that called init is not held once it is done.
        context = null;
        mapLoactionListener = null;
    }
}
