/*
 * Plain data holder for one advertisement entry (image, jump target, title and owner ids) whose
 * getters and setters read and write the public fields directly.
 */
package com.veldato.module.common.Model;

public class Advertise {
    public String bg_url;
    public String compid ;
    /**
     * Stored as double rather than long, unlike createtime in AppActivityVoListBean; whole values
     * up to 2^53 stay exact, and it defaults to 0.0 when never set.
     */
    public double createtime ;
    public String id ;
    public String jump_url ;
    public String title ;
    public String usercode ;

    public String getBg_url() {
        return bg_url;
    }

    public String getCompid() {
        return compid;
    }

    public double getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public void setCreatetime(double createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
