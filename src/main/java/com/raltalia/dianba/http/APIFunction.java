/*
 * Declares Retrofit endpoints that return RxJava Observables. Every form call posts url-encoded
 * fields to the same relative path mayi.html, so the calls differ only in the fields the caller
 * puts in the map and in the reply type they declare. ApiConstant.setThread() can be composed onto
 * any of them to move the work off the main thread. upload is the only multipart call, and it
 * targets a different path.
 */
package com.raltalia.dianba.http;

import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BasePicture;
import com.raltalia.dianba.bean.AdvertData;
import com.raltalia.dianba.bean.ApkInfo;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.bean.SystemSetData;
import com.raltalia.dianba.bean.TaskData;
import com.raltalia.dianba.bean.UserSetData;
import com.raltalia.dianba.bean.UserinfoData;
import com.raltalia.dianba.bean.VideoClassData;
import com.raltalia.dianba.bean.VideoData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface APIFunction {


    /**
     * 登录入口
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<UserinfoData>>> getLoginInfo(
            @FieldMap Map<String,String> pams);

    /**
     * Same path, field map and reply type as getLoginInfo; only the fields supplied in pams tell
     * the two requests apart.
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<UserinfoData>>> GetUserinfo(
            @FieldMap Map<String,String> pams);

    /***
     * 首页Banner
     */

    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<AdvertData>>> getAdvertList(
            @FieldMap Map<String,String> pams);


    /***
     * 视频分类接口
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<VideoClassData>>> getVideoClassList(
            @FieldMap Map<String,String> pams);


    /***
     * 每个分类的视频列表
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<VideoData>>> getVideoList(
            @FieldMap Map<String,String> pams);




    /***
     * 获取系统设置
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<SystemSetData>>> getSystemSet(
            @FieldMap Map<String,String> pams);


    /***
     * 获取系统任务
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<TaskData>>> getTaskList(
            @FieldMap Map<String,String> pams);

    /***
     * 获取系统订单列表
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<OrderListData>>> getOrderInfo(
            @FieldMap Map<String,String> pams);

    /**
     * Shares its reply type and path with getOrderInfo above; the two differ only in name and in
     * the fields the caller sends.
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<OrderListData>>> GetOrderList(
            @FieldMap Map<String,String> pams);

    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<List<UserSetData>>> GetUserSet(
            @FieldMap Map<String,String> pams);

    /**
     * Unlike the other form calls, this reply wraps a single ApkInfo rather than a List.
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity<ApkInfo>> GetCheckVersion(
            @FieldMap Map<String,String> pams);


    /**
     * Sends each map entry as a named multipart part to upload.ashx. Each RequestBody carries its
     * own media type, and the reply is BasePicture, not wrapped in BaseEntity.
     */
    @Multipart
    @POST("upload.ashx")
    Observable<BasePicture> upload(
            @PartMap Map<String,RequestBody> pams);


    /**
     * Uses the raw BaseEntity type, so no payload type is given to the converter; callers get only
     * what BaseEntity itself holds.
     */
    @FormUrlEncoded
    @POST("mayi.html")
    Observable<BaseEntity> submitBaseEntity(
            @FieldMap Map<String,String> pams);

}
