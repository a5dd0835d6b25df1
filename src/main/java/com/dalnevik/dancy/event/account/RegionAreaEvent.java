/*
 * Event object holding the chosen RegionVo. It is fixed at construction and read back through
 * getRegionVo.
 */
package com.dalnevik.dancy.event.account;

import com.dalnevik.dancy.bean.account.RegionVo;

/**
 * 选择了地区
 */
public class RegionAreaEvent {

    private RegionVo regionVo;

    public RegionAreaEvent(RegionVo regionVo) {
        this.regionVo = regionVo;
    }

    public RegionVo getRegionVo() {
        return regionVo;
    }
}
