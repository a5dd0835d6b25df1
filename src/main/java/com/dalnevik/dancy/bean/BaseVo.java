/*
 * Generic reply envelope: T is the payload type, so one wrapper serves every kind of data. It is
 * read-only, with no setters.
 */
package com.dalnevik.dancy.bean;

/**
 * 服务器返回数据的外层结构: {"status":"200","message":"","app":"","data":…,"next":false}
 */
public class BaseVo<T> {

    /**
     * This is text such as "200", not an int, so compare it as a string.
     */
    private String status;
    private String message;
    private String app;
    private T data;
    private boolean next;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getApp() {
        return app;
    }

    public T getData() {
        return data;
    }

    public boolean isNext() {
        return next;
    }
}
