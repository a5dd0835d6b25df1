/*
 * Read-only paged-list holder with no setters or constructor, so count stays 0 and data stays null
 * until the fields are filled directly.
 */
package com.dalnevik.dancy.bean;

import java.util.List;

/**
 * 分页列表: count 为服务器端总数, data 为本页数据
 */
public class BaseListVo<T> {

    private int count;
    private List<T> data;

    public int getCount() {
        return count;
    }

    public List<T> getData() {
        return data;
    }
}
