// Stand-in for Tencent Mars xlog (its writer is native): the log implementation handed to Log.setLogImp; lines go to android.util.Log.
package com.tencent.mars.xlog;

public class Xlog {
}
