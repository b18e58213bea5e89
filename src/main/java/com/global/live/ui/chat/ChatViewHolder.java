package com.global.live.ui.chat;

import android.view.View;
import android.view.ViewGroup;

import com.global.base.json.chat.Chat;
import com.global.live.base.adapter.BaseViewHolder;
import com.global.live.push.data.XSession;
import com.global.live.ui.chat.recorder.ChatVoiceProxy;

/** A message row of a chat screen: knows its session, the voice player and the avatar view. */
public class ChatViewHolder extends BaseViewHolder<Chat> {
    public XSession session;
    public ChatVoiceProxy voiceProxy;
    /** The adapter that shows this row: the chat's member and its weatherglass. */
    public ChatAdapter adapter;
    private View mAvatarView;

    public ChatViewHolder(View view) {
        super(view);
    }

    public ChatViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
    }

    public View getView() {
        return itemView;
    }

    public void setMAvatarView(View avatarView) {
        mAvatarView = avatarView;
    }

    public View getMAvatarView() {
        return mAvatarView;
    }

    /** The message content as a JSON object, or the text itself when it is none. */
    public Object getChatContent(String content) {
        return ChatContentUtilsKt.getChatContent(content);
    }

    public void addClickEvent(View view, View.OnClickListener action) {
        if (view != null) view.setOnClickListener(action);
    }

    public void addLongClickEvent(View view, View.OnLongClickListener action) {
        if (view != null) view.setOnLongClickListener(action);
    }
}
