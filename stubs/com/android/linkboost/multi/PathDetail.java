// Stand-in for the multipath network-acceleration SDK's per-path statistics (native SDK, not served); the app reads none of its values.
package com.android.linkboost.multi;

public class PathDetail {
}
