// Stand-in for Tencent Mars xlog (its writer is native): the log implementation handed to Log.setLogImp; lines go to android.util.Log, so the file size and age limits have no file to act on.
package com.tencent.mars.xlog;

public class Xlog {
    public void setMaxFileSize(long instance, long maxSize) {
    }

    public void setMaxAliveTime(long instance, long aliveSeconds) {
    }
}
