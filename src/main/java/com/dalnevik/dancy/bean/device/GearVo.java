/*
 * Describes selectable gears, each a position with start and stop values, and supplies two fixed
 * tables of them through getGears.
 */
package com.dalnevik.dancy.bean.device;

import java.util.ArrayList;
import java.util.List;

public class GearVo {
    private int position;
    private int start;
    private int stop;

    public GearVo(int position, int start, int stop) {
        this.position = position;
        this.start = start;
        this.stop = stop;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    /**
     * Builds a new list on every call, so callers may change it without affecting later calls;
     * isBlue picks 5 gears, otherwise 10. Position always equals the list index, so
     * getGears(false).get(3) is the gear with start 200 and stop 20; adding or reordering entries
     * must keep that match for position to stay usable as an index.
     */
    public static List<GearVo> getGears(boolean isBlue){
        List<GearVo> lists = new ArrayList<>();
        if(isBlue){
            lists.add(new GearVo(0,30, 60));
            lists.add(new GearVo(1,30, 90));
            lists.add(new GearVo(2,30, 120));
            lists.add(new GearVo(3,60, 60));
            lists.add(new GearVo(4,60, 120));
        }else {
            lists.add(new GearVo(0,300, 20));
            lists.add(new GearVo(1,300, 40));
            lists.add(new GearVo(2,300, 60));
            lists.add(new GearVo(3,200, 20));
            lists.add(new GearVo(4,200, 40));
            lists.add(new GearVo(5,200, 60));
            lists.add(new GearVo(6,150, 20));
            lists.add(new GearVo(7,150, 40));
            lists.add(new GearVo(8,150, 60));
            lists.add(new GearVo(9,100, 60));
        }
        return lists;
    }
}
