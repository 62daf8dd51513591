/*
 * Carries a nickname and an age, both strings; with no constructor, each field is null until its
 * setter is called.
 */
package com.veldato.module.common.Model.requestbody;

public final class ChangeUserInfo {

    public String age;

    public String nickname;

    public final String getAge() {
        return this.age;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setAge(String age) {
        this.age = age;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
