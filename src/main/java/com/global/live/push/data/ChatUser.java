package com.global.live.push.data;

import com.global.live.api.push.URLStruct;

/** The other party of a private chat session, as kept in the local message store. */
public class ChatUser {
    public long id;
    public String name;
    public URLStruct avatar_urls;

    /** Session lists read the other party's id as uid. */
    public long getUid() {
        return id;
    }
}
