/*
 * Turns a JSON report of per-path link statistics into PathDetail records and passes them on
 * through IAccServiceCbManager. processData parses the text with Gson into DataSimple and walks
 * its path map. It skips inactive or failed paths, scales the byte counters and resolves each
 * path's network to a netId and interface through NetworkMonitor. Any exception ends the call
 * after logging, so nothing is notified for that report.
 */
package com.android.linkboost.multi.acc.stats;

import com.android.linkboost.multi.PathDetail;
import com.android.linkboost.multi.callback.IAccServiceCbManager;
import com.android.linkboost.multi.log.MpAccLog;
import com.android.linkboost.multi.models.DataSimple;
import com.android.linkboost.multi.network.NetworkMonitor;
import com.android.linkboost.multi.util.NumUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

// 数据处理类
public class DataProcessor {
    public final Gson gson = new Gson();

    /**
     * dataDivisor scales only the per-interval rx and tx byte counts; packet counts and the totals
     * are copied unscaled.
     */
    public void processData(String data, int dataDivisor) {
        try {
            DataSimple dataSimple = gson.fromJson(data, DataSimple.class);
            if (dataSimple != null) {
                HashMap<Integer, DataSimple.PathSimple> map = dataSimple.getPaths();
                if (map != null) {
                    ArrayList<PathDetail> pathDetails = new ArrayList<>();
                    map.forEach((k, pathSimple) -> {
                        // A path with state 0 or result -2 is left out; returning from the lambda
                        // only skips to the next map entry.
                        if (pathSimple.getState() == 0 || pathSimple.getResult() == -2) {
                            return;
                        }


                        PathDetail pathDetail = new PathDetail();
                        pathDetail.setRTT(pathSimple.getRtt());
                        // The loss value is converted to a percentage, so a toFloat result of 0.05
                        // is stored as 5.0.
                        pathDetail.setLost(NumUtil.toFloat(pathSimple.getLost()) * 100.0F);
                        // Widening to long makes this integer division, which truncates: 2500
                        // bytes with a divisor of 1000 gives 2. A divisor of 0 throws
                        // ArithmeticException, which the catch below logs.
                        long divisor = dataDivisor;
                        pathDetail.setRxBytes(pathSimple.getRxBytes() / divisor);
                        pathDetail.setTxBytes(pathSimple.getTxBytes() / divisor);
                        pathDetail.setRxPackets(pathSimple.getRxPackets());
                        pathDetail.setTxPackets(pathSimple.getTxPackets());
                        pathDetail.setTotalRxBytes(pathSimple.getTotalRxBytes());
                        pathDetail.setTotalTxBytes(pathSimple.getTotalTxBytes());
                        // The netId resolved from the path's network info is stored as the type
                        // and also keys the interface-name lookup below.
                        int netId = NetworkMonitor.getInstance().getNetId(pathSimple.getNetInfo().getValue());
                        pathDetail.setType(netId);
                        pathDetail.setLineType(pathSimple.getLineType());
                        pathDetail.setIfName(NetworkMonitor.getInstance().getIfName(netId));
                        // A path with no destination gets an empty IP string rather than null.
                        pathDetail.setDstIp(pathSimple.getDst() == null ? "" : pathSimple.getDst().getIp());

                        pathDetails.add(pathDetail);
                    });

                    // Notification happens whenever the path map is present, even if every path
                    // was skipped and the list is empty.
                    IAccServiceCbManager.notifyPathDetails(
                            dataSimple.getId(),
                            dataSimple.getTimestamp(),
                            pathDetails
                    );
                }
            }
        } catch (Exception e) {
            MpAccLog.e("DataProcessor", e.getMessage());
            e.printStackTrace();
        }
    }
}
