/*
 * Event pairing a connected flag with a NetworkUtils.NetworkType, both set in the constructor.
 */
package app.model;

import app.util.NetworkUtils;

/**
 * 网络状态改变消息
 */
public class NetworkChangeEvent {
    public boolean isConnected;
    public NetworkUtils.NetworkType networkType;

    public NetworkChangeEvent(boolean isConnected, NetworkUtils.NetworkType networkType) {
        this.isConnected = isConnected;
        this.networkType = networkType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String toString() {
        // Renders both fields; for example, false and null give
        // NetworkChangeEvent{isConnected=false, networkType=null}.
        return "NetworkChangeEvent{" +
                "isConnected=" + isConnected +
                ", networkType=" + networkType +
                '}';
    }
}
