/*
 * Describes one share option with two int values, a ShareType and a configData flag, all set
 * together by the only constructor.
 */
package com.veldato.module.common.Model;

public class ShareModel {

    public int shareName;
    public int shareRes;
    public ShareType shareType;
    public boolean configData;

    /**
     * There are eight constants. Their ordinal() values follow declaration order, so inserting or
     * reordering constants changes any stored ordinal.
     */
    public enum ShareType{
        QQ,QQKJ,WX,WXFRIEND,WB,LIGHTMODE,TEXTSIZE,COPYTEXT
    }

    public ShareModel(int shareName, int shareRes, ShareType shareType, boolean configData) {
        this.shareName = shareName;
        this.shareRes = shareRes;
        this.shareType = shareType;
        this.configData = configData;
    }

    public int getShareName() {
        return shareName;
    }

    public int getShareRes() {
        return shareRes;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public boolean isConfigData() {
        return configData;
    }

    /**
     * All four fields have setters, so a built instance, including its type, can still be changed
     * after construction.
     */
    public void setConfigData(boolean configData) {
        this.configData = configData;
    }

    public void setShareName(int shareName) {
        this.shareName = shareName;
    }

    public void setShareRes(int shareRes) {
        this.shareRes = shareRes;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
