/*
 * Holds one region entry (English name, Chinese name, area code, index letter) and builds the full
 * list from the region.json asset. getRegionVos reads a JSON array of strings, splits each on '-',
 * and picks the index letter from the Chinese or English name depending on the app's isCn setting.
 */
package com.dalnevik.dancy.bean.account;

import com.vallato.frame.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionVo {
    private String letter;//匹配首字母
    private String regionCn = "";//地区中文
    private String regionEn = "";//地区英文
    private String area;//地区码
    public RegionVo() {
    }
    public RegionVo(String regionCn, String regionEn, String area) {
        this.regionCn = regionCn;
        this.regionEn = regionEn;
        this.area = area;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public void setRegionCn(String regionCn) {
        this.regionCn = regionCn;
    }

    public String getRegionEn() {
        return regionEn;
    }

    public void setRegionEn(String regionEn) {
        this.regionEn = regionEn;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public static List<RegionVo> getRegionVos(){
        String str = FileUtils.getAssetsFile(DancyApplication.getInstance(),"region.json");
        Gson gson = new Gson();
        List<String> lists = gson.fromJson(str, new TypeToken<List<String>>(){}.getType());
        boolean isCn = DancyApplication.getInstance().isCn();
        List<RegionVo> volist = new ArrayList<>();
        for(String data : lists){
            // Each entry needs at least three '-'-separated parts in the order English, Chinese,
            // code; for example "China-中国-86" gives regionEn China, regionCn 中国 and area 86, while
            // fewer parts throw ArrayIndexOutOfBoundsException and extra parts are ignored.
            String[] items = data.split("-");
            RegionVo vo = new RegionVo();
            vo.setRegionEn(items[0]);
            vo.setRegionCn(items[1]);
            vo.setArea(items[2]);
            // Only the first character of the name is used, so an empty name throws; in English
            // mode "China" yields "C".
            vo.setLetter(isCn? PinyinUtil.getPinyin(vo.getRegionCn().charAt(0)): String.valueOf(vo.getRegionEn().charAt(0)));
            volist.add(vo);
        }
        return volist;
    }
}
