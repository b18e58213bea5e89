// Stand-in for the multipath network-acceleration SDK's plug-in registry (native SDK, not served): keeps the log plugin it is given.
package com.android.linkboost.multi;

public class AccPluginManager {
    private static final AccPluginManager INSTANCE = new AccPluginManager();

    private volatile LogPlugin logPlugin;

    public static AccPluginManager getInstance() {
        return INSTANCE;
    }

    public void setLogPlugin(LogPlugin logPlugin) {
        this.logPlugin = logPlugin;
    }
}
