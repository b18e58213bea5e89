/*
 * Constants for a swipeable card stack: how many cards show, the vertical offset and scale step
 * between them, the rotation angle, and the swipe direction codes.
 */
package com.global.live.widget.card;

public final class CardConfig {

    public static final int DEFAULT_SHOW_ITEM = 3;
    public static final int DEFAULT_TRANSLATE_Y = 14;
    public static final float DEFAULT_SCALE = 0.05f;

    public static final int SWIPING_NONE = 1;
    /**
     * These evaluate to NONE=1, LEFT=4, RIGHT=8; the SWIPED codes below reuse 1 and 4.
     */
    public static final int SWIPING_LEFT = SWIPING_NONE << 2;
    public static final int SWIPING_RIGHT = SWIPING_LEFT << 1;

    public static final int SWIPED_LEFT = SWIPING_NONE;
    public static final int SWIPED_RIGHT = SWIPING_LEFT;

    public static final float DEFAULT_ROTATE_DEGREE = 15f;


}
