/*
 * Binds the view_chat_title_indacator_title layout into an object holding its LinearLayout root
 * and two required children, a ProtoTextView and a FilletTextView. inflate builds the tree and
 * delegates to bind, which looks up each child by ID. The binding is constructed only when both
 * exist; otherwise bind throws with the missing ID's name.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewChatTitleIndacatorTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProtoTextView tvChatTitle;
    public final FilletTextView tvChatUnread;

    private ViewChatTitleIndacatorTitleBinding(LinearLayout rootView, ProtoTextView tvChatTitle, FilletTextView tvChatUnread) {
        this.rootView = rootView;
        this.tvChatTitle = tvChatTitle;
        this.tvChatUnread = tvChatUnread;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewChatTitleIndacatorTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is always the layout root that bind
     * expects. parent must be non-null when attachToParent is true.
     */
    public static ViewChatTitleIndacatorTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_chat_title_indacator_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewChatTitleIndacatorTitleBinding bind(View rootView) {
        View view = rootView;
        // id is updated before each lookup so the throw below names whichever of the two IDs was
        // not found first. For example, it names tv_chat_unread when only the title view exists.
        int id = R.id.tv_chat_title;
        ProtoTextView tvChatTitle = (ProtoTextView) ViewBindings.findChildViewById(view, id);
        if (tvChatTitle != null) {
            id = R.id.tv_chat_unread;
            FilletTextView tvChatUnread = (FilletTextView) ViewBindings.findChildViewById(view, id);
            if (tvChatUnread != null) {
                return new ViewChatTitleIndacatorTitleBinding((LinearLayout) view, tvChatTitle, tvChatUnread);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
