/*
 * Describes a server-side app version: a download address, a forced-update flag, a numeric code, a
 * name and a description, each with plain accessors.
 */
package com.veldato.module.common.Model;

public class ServiceVersion {

    public String download;
    /**
     * An instance whose forced_updates is never set reports false.
     */
    public boolean forced_updates;
    /**
     * version_code is an int, so it supports numeric comparison. version_name is separate free
     * text, and nothing here keeps the two consistent.
     */
    public int version_code;
    public String version_description;
    public String version_name;

    public String getDownload() {
        return download;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_description() {
        return version_description;
    }

    public String getVersion_name() {
        return version_name;
    }

    public boolean isForced_updates() {
        return forced_updates;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setForced_updates(boolean forced_updates) {
        this.forced_updates = forced_updates;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_description(String version_description) {
        this.version_description = version_description;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
