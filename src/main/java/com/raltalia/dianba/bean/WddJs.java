/*
 * Carries a set of named String parameters, all public and marked @Expose. A Gson instance built
 * with excludeFieldsWithoutExposeAnnotation therefore still reads and writes every one of them.
 * The class implements Serializable, so an instance can also be passed wherever Java serialization
 * is required.
 */
package com.raltalia.dianba.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WddJs implements Serializable {
    @Expose
    public String method;// 方法名
    @Expose
    public String jsCallBack;

    @Expose
    public String link;// 链接网页地址
    @Expose
    public String title;// 标题

    @Expose
    public String text;//要复制的文本

    @Expose
    public String imgs;//要分享或保存的图片urls
    @Expose
    public String src;


    @Expose
    public String tabType;


    @Expose
    public String appid;
    @Expose
    public String noncestr;
    @Expose
    public String partnerid;
    @Expose
    public String prepayid;
    @Expose
    public String pack;
    @Expose
    public String timestamp;
    @Expose
    public String sign;

    @Expose
    public String poi;//地址信息
    @Expose
    public String lat;
    @Expose
    public String lng;

    @Expose
    public String funjs; //要回调的js

    @Expose
    public String paytype;          //支付方式

    @Expose
    public String price;             //价格
    @Expose
    public String vsid;

    @Expose
    public String imageUrl;   //图片链接
    @Expose
    public String imageNum;
}
