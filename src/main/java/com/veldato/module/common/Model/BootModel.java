/*
 * Holds one record with an image URL, a jump URL, a residence time, a sort value and a validity
 * window, exposed through public fields and pass-through accessors. desc, oreder and state are
 * typed as Object, so code reading them through the getters must check the runtime type first.
 */
package com.veldato.module.common.Model;

public class BootModel {

    public String adid;
    public String compid;
    public long createtime;
    public boolean deleteflag;
    public Object desc;
    /**
     * The expiry bounds are independent longs that default to 0, and nothing here checks that end
     * is not before start.
     */
    public long expiry_date_end;
    public long expiry_date_start;
    public String img_url;
    public String jump_url;
    public Object oreder;
    /**
     * residence_time is an int with no unit stated in this class. It defaults to 0, and the setter
     * accepts any value, including negative ones.
     */
    public int residence_time;
    public int sort;
    /**
     * state is Object here, whereas Article, Banner and ChannelItem declare state as int, so code
     * comparing states across these types needs a conversion.
     */
    public Object state;
    public long updatetime;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public Object getDesc() {
        return desc;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public long getExpiry_date_end() {
        return expiry_date_end;
    }

    public void setExpiry_date_end(long expiry_date_end) {
        this.expiry_date_end = expiry_date_end;
    }

    public long getExpiry_date_start() {
        return expiry_date_start;
    }

    public void setExpiry_date_start(long expiry_date_start) {
        this.expiry_date_start = expiry_date_start;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public Object getOreder() {
        return oreder;
    }

    public void setOreder(Object oreder) {
        this.oreder = oreder;
    }

    public int getResidence_time() {
        return residence_time;
    }

    public void setResidence_time(int residence_time) {
        this.residence_time = residence_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

}
