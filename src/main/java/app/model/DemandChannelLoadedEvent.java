/*
 * Event carrying a single enabled flag that defaults to true.
 */
package app.model;

public class DemandChannelLoadedEvent {
    public boolean enabled=true;
    public DemandChannelLoadedEvent() {
    }
}
