/*
 * Holds one category, its type_name and typeid, together with the list of AppActivityVoListBean
 * entries under it.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ActivityModel {

    public String type_name;
    public String typeid;
    /**
     * The getter and setter pass the list reference through unchanged, so changes to the returned
     * list affect this model; it stays null until set.
     */
    public List<AppActivityVoListBean> appActivityVoList;

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setAppActivityVoList(List<AppActivityVoListBean> appActivityVoList) {
        this.appActivityVoList = appActivityVoList;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTypeid() {
        return typeid;
    }

    public List<AppActivityVoListBean> getAppActivityVoList() {
        return appActivityVoList;
    }
}
