package cn.xiaochuan.push;

import android.content.Intent;

/** One push channel: takes its intents and follows the app's push state. */
public interface PushProvider {
    boolean intentFilter(Intent intent);

    void register(String t);

    void unregister(String t);

    void pause(String t);

    void resume(String t);

    void cancel(int id);

    void cancelAll();
}
