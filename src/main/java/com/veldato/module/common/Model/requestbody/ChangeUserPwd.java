/*
 * Carries an old and a new password together as two strings.
 */
package com.veldato.module.common.Model.requestbody;

public final class ChangeUserPwd {
    public String newPassword;

    public String oldPassword;

    /**
     * Takes the old password first even though newPassword is declared first; both are String, so
     * swapped arguments still compile.
     */
    public ChangeUserPwd(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
