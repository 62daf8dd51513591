/*
 * Names one interactive entry by a numeric id, a name, an alternate name and a url.
 */
package com.veldato.module.common.Model;

public class InteractiveModule {
    public Integer appid;
    public String name;
    public String rename;
    public String url;

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException when appid has never been set;
     * check the public field for null first.
     */
    public int getAppid() {
        return appid;
    }

    public String getName() {
        return name;
    }

    public String getRename() {
        return rename;
    }

    public String getUrl() {
        return url;
    }
}
