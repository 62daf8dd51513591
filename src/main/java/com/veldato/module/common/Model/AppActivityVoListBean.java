/*
 * Data holder for one entry in an ActivityModel list, with names, ids, links, long time fields,
 * flags and ordering fields, each reached through a plain getter and setter.
 */
package com.veldato.module.common.Model;

public class AppActivityVoListBean {

    public String activity_name;
    public String activityid;
    public String app_url;
    public String compid;
    /**
     * createtime, expiry_date_start, expiry_date_end and updatetime are long and default to 0 when
     * never set; no code here compares them or checks that start precedes end.
     */
    public long createtime;
    public boolean deleteflag;
    /**
     * desc, oreder and showState are typed Object, so they keep whatever value was assigned;
     * callers must check the runtime type before casting.
     */
    public Object desc;
    public long expiry_date_end;
    public long expiry_date_start;
    public String head_img;
    /**
     * Boolean fields default to false, so deleteflag, is_own_app and need_login read as false when
     * never set.
     */
    public boolean is_own_app;
    public String manager_url;
    public boolean need_login;
    public Object oreder;
    public Object showState;
    /**
     * sort and state are int and read 0 when unset.
     */
    public int sort;
    public int state;
    /**
     * type_name and typeid repeat the field names of ActivityModel; nothing in this class ties
     * them to the enclosing list's values.
     */
    public String type_name;
    public String typeid;
    public long updatetime;

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public void setExpiry_date_end(long expiry_date_end) {
        this.expiry_date_end = expiry_date_end;
    }

    public void setExpiry_date_start(long expiry_date_start) {
        this.expiry_date_start = expiry_date_start;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIs_own_app(boolean is_own_app) {
        this.is_own_app = is_own_app;
    }

    public void setManager_url(String manager_url) {
        this.manager_url = manager_url;
    }

    public void setNeed_login(boolean need_login) {
        this.need_login = need_login;
    }

    public void setOreder(Object oreder) {
        this.oreder = oreder;
    }

    public void setShowState(Object showState) {
        this.showState = showState;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivityid() {
        return activityid;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getCompid() {
        return compid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public Object getDesc() {
        return desc;
    }

    public long getExpiry_date_end() {
        return expiry_date_end;
    }

    public long getExpiry_date_start() {
        return expiry_date_start;
    }

    public String getHead_img() {
        return head_img;
    }

    /**
     * Returns is_own_app unchanged; the doubled prefix is the name callers must use.
     */
    public boolean isIs_own_app() {
        return is_own_app;
    }

    public String getManager_url() {
        return manager_url;
    }

    public boolean isNeed_login() {
        return need_login;
    }

    /**
     * Returns the same field as isNeed_login just above, so both names give identical results.
     */
    public boolean getNeed_login() {
        return need_login;
    }

    public Object getOreder() {
        return oreder;
    }

    public Object getShowState() {
        return showState;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTypeid() {
        return typeid;
    }

    public long getUpdatetime() {
        return updatetime;
    }
}
