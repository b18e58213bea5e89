/*
 * Estimates bytes per second from periodic total-size samples: reset() records a starting size and
 * time, update() divides growth since a baseline by whole seconds, and getSpeed() returns 0 after
 * 5 s without updates.
 */
package com.dallerel.android.games.archive.downloader.http;

import android.os.SystemClock;

class SpeedCounter {

    long mSpeed = 0;

    long mCurrentSize;
    long mLastSize;
    long mLastTime;

    long mElapsed = 0;
    long mUpdateTime;
    long mSize = 0;

    void reset() {
        reset(0);
    }

    void reset(long initSize) {
        mCurrentSize = initSize;
        mLastSize = initSize;
        mElapsed = 0;
        mSize = 0;
        mLastTime = SystemClock.elapsedRealtime();
        mUpdateTime = mLastTime;
    }

    void update(long size) {
        long now = SystemClock.elapsedRealtime();
        mCurrentSize = size;

        // Whole seconds only; for example, 3000 bytes over 1.5 s gives 3000 B/s, and the baseline
        // moves only after 2 s.
        long elapsed = (now - mLastTime) / 1000;
        if (elapsed >= 1) {
            mSpeed = (size - mLastSize) / elapsed;
            if (elapsed >= 2) {
                mLastSize = size;
                mLastTime = now;
            }
        }

        mUpdateTime = now;
    }

    long getSpeed() {
        long now = SystemClock.elapsedRealtime();
        if (now - mUpdateTime >= 5000) {
            mSpeed = 0;
        }
        return mSpeed;
    }

}
