/*
 * Groups services under one type: the type's id and display name plus the AppActivityVoListBean
 * entries that belong to it.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ItemConveniceService {

    public String typeid;
    public String type_name;
    public List<AppActivityVoListBean> appActivityVoList;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Returns the held list reference, so edits through it change this object's list; null when
     * nothing was set.
     */
    public List<AppActivityVoListBean> getAppActivityVoList() {
        return appActivityVoList;
    }

    public void setAppActivityVoList(List<AppActivityVoListBean> appActivityVoList) {
        this.appActivityVoList = appActivityVoList;
    }

}
