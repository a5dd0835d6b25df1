/*
 * A RecyclerView adapter for lists whose rows all use one layout, holding its rows in a list of
 * type T. When RecyclerView needs a row view, onCreateViewHolder inflates getLayoutResId() and
 * builds H by reflection: holderClass() reads the holder type from the subclass's generic
 * declaration, and createHolder calls that class's (enclosing adapter, View) constructor.
 * onBindViewHolder first lets the base class attach click and load-more handling, then hands the
 * row's item to the subclass's initHolder. Each data method changes dataList and then sends the
 * matching notify call.
 */
package com.vallato.frame.pull.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器. 列表项由泛型参数 H (内部类) 的构造方法 (View) 创建.
 */
public abstract class BaseHolderAdapter<T, H extends BaseViewHolder> extends BaseMoreAdapter<H> {
    /**
     * The rows shown, one per position; getItemCount and onBindViewHolder both read it, so any
     * change made outside the data methods here needs its own notify call.
     */
    public List<T> dataList = new ArrayList<>();
    protected Context mContext;

    /**
     * Fills one row's views from its item; position equals the item's index in dataList.
     */
    protected abstract void initHolder(H holder, T item, int position);

    public abstract int getLayoutResId();

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the RecyclerView parent, so mContext stays null until the first row view is
        // created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        // Runs the base class's listener setup and load-more check before the subclass binds.
        super.onBindViewHolder(holder, position);
        initHolder(holder, dataList.get(position), position);
    }

    @SuppressWarnings("unchecked")
    private H createHolder(View view) {
        Class<?> holderClass = holderClass();
        try {
            // H must be an inner (non-static) class: the compiler gives it a hidden first
            // constructor parameter of its enclosing class, and this lookup asks for exactly
            // (enclosing class, View).
            Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
            constructor.setAccessible(true);
            // Passes this adapter as the enclosing instance, so the adapter must be an instance of
            // H's enclosing class; any reflective failure is rethrown unchecked.
            return (H) constructor.newInstance(this, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 父类泛型参数中第一个 BaseViewHolder 子类
     */
    private Class<?> holderClass() {
        // Walks from the runtime class up through its superclasses; for FooAdapter extends
        // BaseHolderAdapter<String, FooAdapter.Holder>, the first generic superclass gives String
        // (skipped) and then Holder (returned). Type variables are not Class objects and are
        // passed over.
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 设置新数据, null 为空列表
     */
    public void setNewData(List<T> data) {
        // Stores a copy, so later changes here do not touch the caller's list, and later changes
        // to the caller's list do not reach the adapter.
        dataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<? extends T> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        // Notifies even when data is null.
        notifyDataSetChanged();
    }

    public void addData(T item) {
        dataList.add(item);
        // After add, the new item sits at size - 1; with 3 items before, it is at index 3.
        notifyItemInserted(dataList.size() - 1);
    }

    public void addData(int position, T item) {
        // Throws IndexOutOfBoundsException unless 0 <= position <= size.
        dataList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(T item) {
        // indexOf matches by equals, so only the first equal item is removed; no match leaves the
        // list and views unchanged.
        int position = dataList.indexOf(item);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        // Returns the live list rather than a copy, so edits through it skip any notify call.
        return dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
