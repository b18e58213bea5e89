/*
 * Process-wide scheduled executor with one core thread for WebP frame rendering. The holder class
 * creates it on the first getInstance call, and DiscardPolicy silently drops tasks the executor
 * rejects.
 */
package com.global.live.widget.webpdrawable2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class WebPRenderingExecutor extends ScheduledThreadPoolExecutor {

    /**
     * 单例静态内部类
     */
    private static final class InstanceHolder {
        private static final WebPRenderingExecutor INSTANCE = new WebPRenderingExecutor();
    }

    public static WebPRenderingExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WebPRenderingExecutor() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

}
