/*
 * Holds either a named value, where a File makes the value a file, or an unnamed JSON body from
 * the one-argument constructor.
 */
package com.vallato.frame.network.bean;

import java.io.File;

/**
 * 请求参数: 名称和值(文本、数字或文件); 只有json的参数作为请求体发送
 */
public class NameValueParams {
    private String name;
    private Object value;
    private String json;

    public NameValueParams(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public NameValueParams(String json) {
        this.json = json;
    }

    public String getName() {
        return name;
    }

    /**
     * null 作为空字符串发送
     */
    public String getValue() {
        return value == null ? "" : String.valueOf(value);
    }

    public File getFile() {
        return value instanceof File ? (File) value : null;
    }

    /**
     * JSON is recognised by a null name alone, so a pair built with a null name also counts as
     * JSON.
     */
    public boolean isJson() {
        return name == null;
    }

    public String getJson() {
        return json;
    }
}
