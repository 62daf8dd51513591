/*
 * Holds two lists of DemandModel, topList and normalList, kept by reference with no merging or
 * ordering between them; either one may be null.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class DemandList {

    public List<DemandModel> normalList;
    public List<DemandModel> topList;

    public List<DemandModel> getNormalList() {
        return normalList;
    }

    public List<DemandModel> getTopList() {
        return topList;
    }

    public void setNormalList(List<DemandModel> normalList) {
        this.normalList = normalList;
    }

    public void setTopList(List<DemandModel> topList) {
        this.topList = topList;
    }
}
