/*
 * Shows a small popup menu of text options near the top-right of the window, with the option set
 * and the offsets chosen by the More value given at construction. The constructors only store the
 * mode, the optional vertical offset and the listener. onCreate inflates the layout, and init then
 * builds the list, fills the adapter from string arrays or single strings, and writes the gravity
 * and offsets back to the window. Tapping a row dismisses the dialog and hands that row's text to
 * the OnMoreListener, so callers tell options apart by their displayed string.
 */
package com.dalnevik.dancy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupMoreAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupMoreDialog extends BaseDialog implements OnItemClickListener {

    /**
     * Each constant has its own branch in init's switch, which picks both the menu contents and
     * the window placement.
     */
    public enum More {HOME, DEVICE, DEVICE_AUTHOR, DEVICE_VISITORS, GROUP, BLUETOOTH}

    private RecyclerView recyclerView;
    private GroupMoreAdapter moreAdapter;

    private OnMoreListener onMoreListener;

    /**
     * Base offset in pixels from the window top for params.y. It stays 0 with the three-argument
     * constructor, so the popup then sits only the dip margin below the top.
     */
    private int y;

    private More more;

    public GroupMoreDialog(Context context, More more, OnMoreListener onMoreListener) {
        super(context, R.style.dialog_style);
        this.more = more;
        this.onMoreListener = onMoreListener;
    }

    public GroupMoreDialog(Context context, More more, int y, OnMoreListener onMoreListener) {
        super(context, R.style.dialog_style);
        this.more = more;
        this.y = y;
        this.onMoreListener = onMoreListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_more);
        init();
    }

    /**
     * Runs from onCreate after setContentView, because findViewById and the window attributes are
     * only meaningful once the layout is inflated.
     */
    private void init() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        moreAdapter = new GroupMoreAdapter();
        moreAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(moreAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(AppUtils.getDrawable(R.drawable.divider_more));
        recyclerView.addItemDecoration(decoration);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT in both directions lets the popup take the size of its longest option
        // instead of filling the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        switch (more) {
            case HOME:
            case GROUP:
                //顶部右对齐到右边
                params.y = y + DensityUtil.dip2px(context, "10dip");
                // With RIGHT in the gravity, x counts in from the right edge. It is a raw pixel
                // value, not dip, so the gap differs between screen densities.
                params.x = 30;//右边距
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                // HOME and GROUP share the same placement but load their rows from different array
                // resources.
                moreAdapter.setNewData(Arrays.asList(AppUtils.getArray(context,
                        more == More.HOME ? R.array.group_more : R.array.group_settings)));
                break;
            case DEVICE:
            case DEVICE_AUTHOR:
            case DEVICE_VISITORS:
                //顶部右对齐
                params.y = y + DensityUtil.dip2px(context, "12dip");
                // This branch sets no x, so the popup keeps whatever x the window attributes
                // already hold.
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                // A mutable list is built here because the author and visitor modes add single
                // strings rather than a whole array.
                List<String> list = new ArrayList<>();
                if (more == More.DEVICE)
                    list.addAll(Arrays.asList(AppUtils.getArray(context, R.array.device_settings)));
                else if (more == More.DEVICE_AUTHOR)
                    list.add(AppUtils.getString(context, R.string.devise_serial_number));
                else {
                    list.add(AppUtils.getString(context, R.string.devise_serial_number));
                    list.add(AppUtils.getString(context, R.string.other_information));
                }
                moreAdapter.setNewData(list);
                break;
            case BLUETOOTH:
                params.y = y + DensityUtil.dip2px(context, "10dip");
                params.x = 30;//右边距
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                List<String> data = new ArrayList<>();
                data.add(AppUtils.getString(context, R.string.devise_serial_number));
                data.add(AppUtils.getString(context, R.string.delete));
                moreAdapter.setNewData(data);
                break;
        }

        // None of the changes to params reach the window until they are written back here.
        window.setAttributes(params);
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        // The dialog is dismissed before the callback runs, so it is already closing if the
        // listener opens another dialog or screen.
        dismiss();
        // The listener may be null; a tap then only closes the menu.
        if (onMoreListener != null)
            onMoreListener.onMore(moreAdapter.getItem(position));
    }

    /**
     * Receives the tapped option's displayed text, not its position, so handlers must compare
     * against the same string resources used to fill the menu.
     */
    public interface OnMoreListener {
        void onMore(String str);
    }
}
