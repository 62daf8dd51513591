/*
 * Event holding a menu id with visible and expanded flags, which default to visible, empty and
 * collapsed.
 */
package app.model;

public class ChannelRefreshEvent {
    public boolean menuVisible=true;
    public String menuid="";
    public boolean menuExpanded=false;
    public ChannelRefreshEvent() {
    }
}
