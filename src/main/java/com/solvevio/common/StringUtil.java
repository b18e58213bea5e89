package com.solvevio.common;

import android.text.TextUtils;
import android.widget.TextView;

/** Text helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Length in characters as the user sees them (code points), so an emoji counts once. */
    public static int length(CharSequence text) {
        if (text == null) return 0;
        return Character.codePointCount(text, 0, text.length());
    }

    /** Shows the text, or the fallback when the text is empty. */
    public static void setText(TextView view, CharSequence text, CharSequence fallback) {
        if (view == null) return;
        view.setText(TextUtils.isEmpty(text) ? fallback : text);
    }
}
