/*
 * Shows device types as image tiles with a radio label and keeps one chosen type. The adapter
 * registers itself as its own item click listener, so a tap stores the tapped TypeVo in select and
 * redraws all rows. setSelect lets a caller preset the choice in the same way, and getSelect
 * returns it, which is null until something is chosen.
 */
package com.dalnevik.dancy.adapter.device;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.TypeVo;
import com.dalnevik.dancy.databinding.ItemDeviceTypeBinding;

/**
 * @Description：设备类型
 */
public class DeviceTypeAdapter extends BaseHolderAdapter<TypeVo, DeviceTypeAdapter.Holder> implements OnItemClickListener {

    /**
     * Null until a row is clicked or setSelect is called; every bind compares each row's tid
     * against it.
     */
    private TypeVo select;

    public DeviceTypeAdapter() {
        setOnItemClickListener(this);
    }

    @Override
    protected void initHolder(Holder holder, TypeVo item, int position) {
        holder.setContent(item);
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        select = dataList.get(position);
        notifyDataSetChanged();
    }

    /**
     * 设置默认选中
     * @param select
     */
    public void setSelect(TypeVo select) {
        this.select = select;
        notifyDataSetChanged();
    }

    /**
     * 获取选中的设备类型
     * @return
     */
    public TypeVo getSelect() {
        return select;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_type;
    }

    class Holder extends BaseViewHolder {

        ItemDeviceTypeBinding deviceTypeBinding;

        int width;

        public Holder(View view) {
            super(view);
            deviceTypeBinding = DataBindingUtil.bind(view);
            // Tile width is half the screen width minus 60dip. For example, a 1080 px screen at
            // density 3 gives 540 - 180 = 360 px, and the image is then 15dip, or 45 px, taller
            // than it is wide.
            width = DensityUtil.getWidth(mContext) / 2 - DensityUtil.dip2px(mContext, "60dip");
            deviceTypeBinding.imageDeviceType.setLayoutParams(new LinearLayout.LayoutParams(width, width + DensityUtil.dip2px(mContext, "15dip")));
        }

        public void setContent(TypeVo typeVo) {
            deviceTypeBinding.radioSelect.setText(typeVo.getTypeName());
            ImageShowUtils.getInstance().loadPicture(typeVo.getTypeUri(), deviceTypeBinding.imageDeviceType);
            // Matches by tid, not by reference, so a TypeVo from another source still selects the
            // same row. A new device has no type yet, so nothing is selected.
            deviceTypeBinding.radioSelect.setChecked(select != null && typeVo.getTid() == select.getTid());
        }
    }
}
