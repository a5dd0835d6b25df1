/*
 * A read-only holder for a parsed response. On success BaseLoader hands the data and the isNext
 * flag to the parse observer, and on any other code it hands the message and code to the fail
 * observer.
 */
package com.vallato.frame.network.bean;

/**
 * 解析结果: code 200 为成功
 */
public class ResultBean<T> {
    private int code;
    private String message;
    private T data;
    private boolean isNext;

    public ResultBean(int code, String message, String url, T data, boolean isNext) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.isNext = isNext;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isNext() {
        return isNext;
    }
}
