/*
 * Response envelope filled only by deserialization, since it has no setters; BaseObserver routes
 * on code and passes the whole entity to onSuccess.
 */
package com.raltalia.dianba.base;

/**
 * 服务器返回:code大于0为成功,message为提示,result为数据
 */
public class BaseEntity<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
