/*
 * Wraps one int sex value, fixed at construction and changeable through setSex.
 */
package com.veldato.module.common.Model.requestbody;

public final class ChangeUserSex {
    public int sex;

    public ChangeUserSex(int sex) {
        this.sex = sex;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }
}
