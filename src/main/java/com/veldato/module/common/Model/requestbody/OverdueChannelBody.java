/*
 * Wraps one menuid string; the field name matches the key in the example shape shown above it.
 */
package com.veldato.module.common.Model.requestbody;

public final class OverdueChannelBody {

    //    {"menuid":"01602e939e4043d1966c992db07bc68f"}
    public String menuid;

    public OverdueChannelBody(String menuid) {
        this.menuid = menuid;
    }

    public final String getMenuid() {
        return this.menuid;
    }

    public final void setMenuid(String menuid) {
        this.menuid = menuid;
    }
}
