/*
 * Upload response bean with getters only, so both values come from deserialization.
 */
package com.raltalia.dianba.base;

/**
 * 图片上传返回:success是否成功,result为图片地址
 */
public class BasePicture {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
