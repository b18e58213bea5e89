package com.global.live.widget.indicator.buildins.commonnavigator.abs;

/**
 * A tab title that tells where its content (e.g. its text) lies, for an indicator that wraps it.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
