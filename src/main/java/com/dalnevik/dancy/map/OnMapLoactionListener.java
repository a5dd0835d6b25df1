/*
 * Callback that receives the location produced by the map helper.
 */
package com.dalnevik.dancy.map;

import com.dalnevik.dancy.bean.map.LocationVo;

public interface OnMapLoactionListener {

    void onMapLocation(LocationVo locationVo);
}
