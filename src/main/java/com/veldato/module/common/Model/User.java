/*
 * Holds one user's account data as public mutable fields with matching getters and setters:
 * identifiers, profile values, a login token and state flags. No field is checked or derived from
 * another; each setter stores the value given and each getter returns it unchanged.
 */
package com.veldato.module.common.Model;

public class User {

    /**
     * The int fields such as age, sex and state stay 0 and the boolean stays false until set, so a
     * zero cannot be told apart from an unset value.
     */
    public int age;
    public String compid;
    /**
     * The only long field, unlike the int fields; this class fixes no unit for it.
     */
    public long createtime;
    public boolean deleteflag;
    /**
     * desc and oreder are typed Object, so any value is kept as given; callers must check the
     * runtime type before casting.
     */
    public Object desc;
    public String head_url;
    public String nickname;
    public String openid;
    public Object oreder;
    public String password;
    public String phone;
    public int sex;
    public int state;
    public String token;
    public String loginType;
    public String userid;

    public int getAge() {
        return age;
    }

    public String getCompid() {
        return compid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public Object getDesc() {
        return desc;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public Object getOreder() {
        return oreder;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * The getter for deleteflag uses the is prefix because the field is a boolean.
     */
    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setAge(int age) {
        this.age = age;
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

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOreder(Object oreder) {
        this.oreder = oreder;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
