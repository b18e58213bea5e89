/*
 * A plain data holder for one chat message: sender and recipient ids, group, content, mentions,
 * display fields and delivery flags. isRevoke reads the status code.
 */
package com.global.live.push.data;

import com.global.live.api.push.URLStruct;
import com.global.live.json.account.MemberJson;

import java.util.List;

public class Chat {
    public static final long TIME_LINE_INTERVAL = 300;
    public static final long TIME_OUT_INTERVAL = 30;
    public long id;
    public int type;
    public long from;
    public long to;
    public int mtype2;
    public long time;
    public String name;
    public String avatar;
    public String content;
    public long group_id;
    public String unsup;//不支持消息
    public List<MemberJson> at_members;
    public boolean is_all;
    public int layoutType;
    public boolean no_inner_push;//不推送
    public boolean system;//是否系统消息
    public int status; // msg status: revoke = 4

    public int gender;

    public URLStruct avatar_urls;

    public MemberJson fromMember;

    public String icon_url;

    public boolean isPlayTouzi = false;

    /**
     * Only status 4 counts as revoked. Every other value, including the default 0, returns false.
     */
    public boolean isRevoke() {
        return status == 4;
    }

}
