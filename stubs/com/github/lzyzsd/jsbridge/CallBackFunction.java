// Stand-in for the JsBridge library (JitPack only, not served): answers one bridge message with a string.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
