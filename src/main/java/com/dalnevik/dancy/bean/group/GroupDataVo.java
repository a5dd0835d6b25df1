/*
 * Pairs a list of GroupVo entries with an int count stored as numOfRemaining. The setters do no
 * checks, and groupDatas stays null until it is set.
 */
package com.dalnevik.dancy.bean.group;

import java.util.List;

public class GroupDataVo {

    private int numOfRemaining;

    private List<GroupVo> groupDatas;

    public int getNumOfRemaining() {
        return this.numOfRemaining;
    }

    public void setNumOfRemaining(int numOfRemaining) {
        this.numOfRemaining = numOfRemaining;
    }

    public List<GroupVo> getGroupDatas() {
        return this.groupDatas;
    }

    public void setGroupDatas(List<GroupVo> groupDatas) {
        this.groupDatas = groupDatas;
    }
}
