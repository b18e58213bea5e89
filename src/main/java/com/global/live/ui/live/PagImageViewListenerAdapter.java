package com.global.live.ui.live;

import org.libpag.PAGImageView;

/**
 * A {@link PAGImageView.PAGImageViewListener} that does nothing, for listeners that want only some
 * of its callbacks.
 */
public abstract class PagImageViewListenerAdapter implements PAGImageView.PAGImageViewListener {

    @Override
    public void onAnimationStart(PAGImageView view) {
    }

    @Override
    public void onAnimationEnd(PAGImageView view) {
    }

    @Override
    public void onAnimationCancel(PAGImageView view) {
    }

    @Override
    public void onAnimationRepeat(PAGImageView view) {
    }

    @Override
    public void onAnimationUpdate(PAGImageView view) {
    }
}
