// Stand-in for the multipath network-acceleration SDK's log-plugin type (native SDK, not served).
package com.android.linkboost.multi;

public interface LogPlugin {
}
