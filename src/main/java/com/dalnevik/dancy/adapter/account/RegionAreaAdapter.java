/*
 * Shows a list of regions grouped under letter headings, and finds the row where a given letter
 * starts. sort orders the incoming list and passes it to addData. Each holder then compares its
 * region's letter with the previous entry in the shared dataList and shows a heading only where
 * the letter changes. Headings are only right when the data was sorted first. indexOf scans the
 * same dataList and ignores case.
 */
package com.dalnevik.dancy.adapter.account;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.databinding.ItemRegionAreaBinding;

import java.util.Collections;
import java.util.List;

public class RegionAreaAdapter extends BaseHolderAdapter<RegionVo, RegionAreaAdapter.Hoolder> {


    @Override
    protected void initHolder(Hoolder hoolder, RegionVo regionVo, int position) {
        hoolder.setContent(regionVo, position);
    }

    // Position of the first region whose letter matches, or 0 if none does
    public int indexOf(String letter) {
        // A null letter, or a region with a null letter, throws here.
        String lowerCase = letter.toLowerCase();
        int i = 0;
        for (RegionVo area : dataList) {
            if (TextUtils.equals(lowerCase,area.getLetter().toLowerCase())){
                return i;
            }
            ++i;
        }
        return 0;
    }

    public void sort(List<RegionVo> list){
        Collections.sort(list, (o1, o2) -> {
            // Orders by the character code of the first letter, e.g. "B" (66) minus "A" (65) gives
            // 1. Equal first characters fall back to comparing the whole letter string. An empty
            // letter throws here.
            int index = o1.getLetter().charAt(0) - o2.getLetter().charAt(0);
            if (index == 0) {
                return o1.getLetter().compareTo(o2.getLetter());
            }
            return index;
        });
        // Only this list is sorted before being added; rows already in the adapter are not
        // re-sorted together with it.
        addData(list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_region_area;
    }



    class Hoolder extends BaseViewHolder {
        private ItemRegionAreaBinding areaBinding;

        public Hoolder(View itemView) {
            super(itemView);
            areaBinding= DataBindingUtil.bind(itemView);
            // isCn is read once when the holder is created, not on every bind.
            areaBinding.setIsCn(DancyApplication.getInstance().isCn());
        }

        public void setContent(RegionVo regionVo, int position) {
            areaBinding.setRegion(regionVo);
            // Holders are recycled, so the heading is hidden first and a row that no longer starts
            // a group does not keep an old heading.
            areaBinding.textLetter.setVisibility(View.GONE);
            // The heading shows on row 0 or when the letter differs from the row above. For
            // letters A, A, B, headings appear at positions 0 and 2. This check is case-sensitive,
            // unlike indexOf.
            if (position==0 || !TextUtils.equals(regionVo.getLetter(), dataList.get(position - 1)
                    .getLetter())){
                areaBinding.textLetter.setVisibility(View.VISIBLE);
                areaBinding.textLetter.setText(regionVo.getLetter());
            }
        // Applies the new bindings at once, so a recycled row does not briefly show the previous
        // region.
        areaBinding.executePendingBindings();
        }
    }
}
