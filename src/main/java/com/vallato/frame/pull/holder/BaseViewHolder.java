/*
 * A RecyclerView row holder whose getView finds a child of the row view by id, returning null when
 * no child has that id.
 */
package com.vallato.frame.pull.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项 ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
