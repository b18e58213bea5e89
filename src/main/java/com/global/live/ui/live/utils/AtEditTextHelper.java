/*
 * Handles @-mentions in an EditText. init installs a span-aware editable factory with a selection
 * watcher and routes the delete key to KeyCodeDeleteHelper, so a mention is edited as one unit.
 * newSpannable builds a coloured "@name " text bound to a User span. removeAtFriend finds User
 * spans by member id and deletes their text. User is a DirtySpan: it reports itself dirty once the
 * text it covers no longer matches "@name ".
 */
package com.global.live.ui.live.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.global.live.R;
import com.global.live.common.AppController;
import com.global.live.json.account.MemberJson;
import com.iyao.eastat.KeyCodeDeleteHelper;
import com.iyao.eastat.NoCopySpanEditableFactory;
import com.iyao.eastat.SpanFactory;
import com.iyao.eastat.span.DataBindingSpan;
import com.iyao.eastat.span.DirtySpan;
import com.iyao.eastat.watcher.SelectionSpanWatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class AtEditTextHelper {

    public static final String sAtChar = "@";
    public static final String sOneSpaceChar = " ";
    private static final String tag = "AtEditTextHelper";

    private static final String sPrefixName = "$";

    private int sMaxAtCount = 5;
    /**
     * Resolved through AppController.instance when the helper is constructed; each User copies it
     * in newSpannable, so a later setAtColor only affects mentions created afterwards.
     */
    public int atColor = ContextCompat.getColor(AppController.instance, R.color.CC_4);

    public void setMaxCount(int count) {
        sMaxAtCount = count;
    }

    public void setAtColor(int color) {
        atColor = color;
    }

    /**
     * Removes the mention of member (its "@name " text with its span) from the input.
     */
    public void removeAtFriend(EditText editText, MemberJson member) {
        Editable text = editText.getText();
        if (member == null || text == null) return;
        // Every mention of the member is removed, not just the first. Positions are re-read for
        // each span after earlier deletions: in "@Ann x @Ann " the spans start at [0,5) and
        // [7,12), and after the first delete the second is found at [2,7).
        for (User user : text.getSpans(0, text.length(), User.class)) {
            if (user.mid == member.getId()) {
                int start = text.getSpanStart(user);
                int end = text.getSpanEnd(user);
                text.removeSpan(user);
                // The range check skips a span that is no longer attached, for which the span
                // positions are -1.
                if (start >= 0 && end >= start) text.delete(start, end);
            }
        }
    }

    public void init(final EditText editText) {
        List<Class<?>> spanTypeList = new ArrayList<>();
        spanTypeList.add(DataBindingSpan.class);
        // SelectionSpanWatcher takes a Kotlin class, so the Java DataBindingSpan class is
        // converted first.
        KClass mSpanKclass = Reflection.createKotlinClass(DataBindingSpan.class);

        // The caret and selection are captured before the factory is swapped and reapplied
        // afterwards, so they stay where they were.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        editText.setEditableFactory(new NoCopySpanEditableFactory(new SelectionSpanWatcher(mSpanKclass)));
        editText.setSelection(selectionStart,selectionEnd);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete is handled, and the helper's return value decides
                // whether the event is consumed; all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return KeyCodeDeleteHelper.INSTANCE.onDelDown(editText.getText());
                }
                return false;
            }
        });

    }

    public Spannable newSpannable(Context context, MemberJson json) {
        User user = new User(json.getId(), json.getName());
        user.atColor = atColor;
        // The coloured "@name " text is passed together with the user, so the mention carries the
        // member id and name as span data.
        return SpanFactory.INSTANCE.newSpannable(user.getAtSpannableString(context), user);
    }

    public static class User implements DataBindingSpan, DirtySpan {

        public long mid;
        public String name;
        public int atColor;

        public User(long id, String name) {
            this.mid = id;
            this.name = name;
        }

        private String getAtString() {
            // For name "Ann" this gives "@Ann ", including the trailing space.
            return sAtChar + name + sOneSpaceChar;
        }

        public SpannableString getAtSpannableString(Context context) {
            SpannableString spannableString = new SpannableString(getAtString());
            // The exclusive flags keep text typed at either edge of the mention from taking its
            // colour.
            spannableString.setSpan(new ForegroundColorSpan(atColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public boolean isDirty(Spannable spannable) {
            int start = spannable.getSpanStart(this);
            int end = spannable.getSpanEnd(this);
            // A detached span, where start and end are -1, is never dirty; an attached span is
            // dirty when, for example, a deletion turns "@Ann " into "@An ".
            return start >= 0 && end >= 0 && !getAtString().equals(spannable.subSequence(start, end).toString());
        }
    }
}
