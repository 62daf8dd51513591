/*
 * Wraps a list of channel id strings. The constructor and the setter keep the given list reference
 * itself, and both accept null.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class PutLocalChannel {

    public List<String> channelidList;

    public PutLocalChannel(List<String> list) {
        channelidList = list;
    }

    public List<String> getChannelidList() {
        return channelidList;
    }

    public void setChannelidList(List<String> channelidList) {
        this.channelidList = channelidList;
    }
}
