/*
 * Adapts ExoPlayer transfer callbacks from a SignedOkHttpDataSource into three simpler hooks that
 * a subclass implements, and delivers each hook through one static Handler so it runs on that
 * handler's looper thread. Byte counts and the source's per-read time deltas are summed and sent
 * at most about once per 200 ms. At transfer end any remainder is flushed before the end hook is
 * posted, so a subclass sees the last bytes before onTransferEnd.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class VideoTransferListener implements TransferListener {

    private static final int MSG_BYTES_TRANSFERRED = 101;

    /**
     * Shared by every instance, with each message carrying its listener in obj; it is built
     * without an explicit Looper, so it uses the looper of the thread that loads this class.
     */
    private static final Handler sHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            VideoTransferListener listener = (VideoTransferListener)msg.obj;
            //noinspection SwitchStatementWithoutDefaultCase
            switch (msg.what) {
                case MSG_BYTES_TRANSFERRED:
                    // arg1 holds the summed time delta, widened here to long, and arg2 holds the
                    // summed bytes.
                    listener.onBytesTransferred((long) msg.arg1, msg.arg2);
                    break;
            }
            return true;
        }
    });

    /**
     * Starts at 0, so the first onBytesTransferred call always flushes.
     */
    private long lastBytesTransferredTime;

    private int timeDeltaSum;
    private int bytesTransferredSum;

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Any other DataSource type makes this cast throw ClassCastException; connect time and
        // status are read on the calling thread, before the post, so the hook gets the values from
        // the start of the transfer.
        SignedOkHttpDataSource dataSource = (SignedOkHttpDataSource) source;
        long connectTime = ((SignedOkHttpDataSource) source).getLastConnectTime();
        int statusCode = dataSource.getLastStatusCode();

        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onTransferStart(dataSpec, connectTime, statusCode);
            }
        });
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        SignedOkHttpDataSource dataSource = (SignedOkHttpDataSource) source;

        long now = System.currentTimeMillis();

        // Totals keep growing across calls until one passes the 200 ms gate below or the transfer ends.
        timeDeltaSum += (int)dataSource.getLastTransferTimeDelta();
        bytesTransferredSum += bytesTransferred;

        // Example: with the last flush at t=1000, reads at 1050 and 1150 only add to the sums, and
        // a read at 1210 adds its own bytes, sends all three reads' totals and resets them.
        if (now - lastBytesTransferredTime > 200L) {
            sHandler.sendMessage(sHandler.obtainMessage(MSG_BYTES_TRANSFERRED, timeDeltaSum, bytesTransferredSum, this));
            timeDeltaSum = 0;
            bytesTransferredSum = 0;

            lastBytesTransferredTime = now;
        }
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Skipped when nothing is pending; otherwise this message is queued ahead of the end
        // runnable below, so the handler sees the final bytes first.
        if (timeDeltaSum != 0 || bytesTransferredSum != 0) {
            sHandler.sendMessage(sHandler.obtainMessage(MSG_BYTES_TRANSFERRED, timeDeltaSum, bytesTransferredSum, this));
            timeDeltaSum = 0;
            bytesTransferredSum = 0;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onTransferEnd();
            }
        });
    }

    /**
     * These hooks run on the handler's thread, not on the thread that performs the transfer.
     */
    protected abstract void onTransferStart(DataSpec dataSpec, long connectTime, int statusCode);
    protected abstract void onBytesTransferred(long transferTime, int bytesTransferred);
    protected abstract void onTransferEnd();
}
