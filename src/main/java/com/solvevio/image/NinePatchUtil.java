package com.solvevio.image;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The nine-patch chunk for a bitmap: its own compiled chunk when it has one, else a chunk that
 * stretches only the middle row and column, so the corners and edges keep their size.
 */
public final class NinePatchUtil {
    private static final int NO_COLOR = 0x00000001;

    private NinePatchUtil() {
    }

    public static byte[] getNinePatchChunk(Bitmap bitmap) {
        byte[] own = bitmap.getNinePatchChunk();
        if (own != null) return own;
        int midX = bitmap.getWidth() / 2;
        int midY = bitmap.getHeight() / 2;
        int[] xDivs = {midX, midX + 1};
        int[] yDivs = {midY, midY + 1};
        int colors = 9;
        // Layout of the platform's serialized Res_png_9patch.
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors))
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0).putInt(0).putInt(0).putInt(0);
        buffer.putInt(0);
        for (int x : xDivs) buffer.putInt(x);
        for (int y : yDivs) buffer.putInt(y);
        for (int i = 0; i < colors; i++) buffer.putInt(NO_COLOR);
        return buffer.array();
    }
}
