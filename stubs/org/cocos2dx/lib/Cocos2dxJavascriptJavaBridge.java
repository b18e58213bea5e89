// Stand-in for the Cocos2d-x game engine (a native engine, not served): there is no script engine to evaluate in.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        return 0;
    }
}
