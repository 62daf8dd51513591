/*
 * Carries two separate lists of LiveItem, normalList and topList. The setters store the given list
 * reference itself and the getters return it, so both lists are null until set.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class LiveModel {
    public List<LiveItem> normalList;
    public List<LiveItem> topList;

    public List<LiveItem> getNormalList() {
        return normalList;
    }

    public List<LiveItem> getTopList() {
        return topList;
    }

    public void setNormalList(List<LiveItem> normalList) {
        this.normalList = normalList;
    }

    public void setTopList(List<LiveItem> topList) {
        this.topList = topList;
    }
}
