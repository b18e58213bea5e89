// Stand-in for the multipath network-acceleration SDK's start settings (native SDK, not served): holds the values it is given.
package com.android.linkboost.multi;

public class AccConfig {
    private int accMode;
    private int pingInterval;
    private boolean enableSocks;
    private boolean startForeground;
    private int socksPort;

    public AccConfig setAccMode(int accMode) {
        this.accMode = accMode;
        return this;
    }

    public AccConfig setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
        return this;
    }

    public AccConfig setEnableSocks(boolean enableSocks) {
        this.enableSocks = enableSocks;
        return this;
    }

    public AccConfig setStartForeground(boolean startForeground) {
        this.startForeground = startForeground;
        return this;
    }

    public AccConfig setSocksPort(int socksPort) {
        this.socksPort = socksPort;
        return this;
    }
}
