// Stand-in for the multipath network-acceleration SDK's result callback (native SDK, not served).
package com.android.linkboost.multi;

import java.util.ArrayList;

public interface AccCallback {
    void onAccDataUpdate(long rxBytes, long txBytes, ArrayList<PathDetail> pathDetails);

    void onSummaryInfoUpdate(String summaryInfo);

    void onNetworkStateChanged(int type, boolean available, String ip);

    void onAccSuccess(ArrayList<String> packageNames, String ip, int port);

    void onAccFail(ArrayList<String> packageNames, int errorCode);
}
