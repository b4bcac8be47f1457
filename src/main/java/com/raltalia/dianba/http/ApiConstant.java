/*
 * Holds app-wide constants and one mutable WeChat API handle. It also provides setThread(), a
 * reusable RxJava transformer to compose onto the APIFunction observables.
 */
package com.raltalia.dianba.http;

import android.os.Environment;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ApiConstant {
    /**
     * Static and not final: it stays null until some code assigns it, and every reader shares that
     * single instance.
     */
    public static  IWXAPI WX_API;
    public static final String WECHATAPP_ID="YOUR_WECHAT_APP_ID";
    public static final String WECHATAPP_SECRET="";
    public static final String BASETESTURL = "http://203.0.113.10:8099/api/";
    public static final String EASYSHOPDOMAIN = "http://203.0.113.10:8099/";
    public static final String LABEL = "111";
    public   static String tencentMapKey="YOUR_TENCENT_MAP_KEY";
    /**
     * These paths are computed once, when the class is first loaded, from the external storage
     * directory at that moment. NET_DATA_PATH and UPDATE_FILE_PATH both sit under SDCARD_PATH.
     */
    public static final String IMAGESAVE2 = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/";
    private static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mayidianba";
    public static final String NET_DATA_PATH = SDCARD_PATH + File.separator + "net_cache";
    public static final String UPDATE_FILE_PATH = SDCARD_PATH + File.separator + "update" + File.separator + "apk";
    /**
     * 设置子线程和主线程
     */

    public static <T> ObservableTransformer<T,T> setThread(){
        // Subscribes upstream on the io scheduler and delivers items on the Android main thread.
        // With api.getTaskList(map).compose(ApiConstant.setThread()), the request runs in the
        // background while subscribers receive results on the main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
