package com.global.base.json.chat;

import com.global.live.json.account.MemberJson;
import com.global.live.api.push.URLStruct;

import java.util.List;

public class Chat {


    /**
     * 只有和自己发生客户端消息 才传的字段 其他不传
     */
    public int list_invisible;

    /**
     * 照片：0 语音 ：1
     */
    public int mtype2;

    /**
     * 0 未读 1 主动 2 进入
     */
    public int read_status;

    /**
     * 会话列表显示类型 1 打招呼 2 探成功 3赠送礼物
     */
    public int show_type;

    /**
     * 意图
     */
    public int status;

    public long id; //消息id

    public long to;

    public long from; //发送者的 id

    public MemberJson fromMember;

    public String name;

    public String avatar; //用户头像

    public String icon_url; //动态图片

    public URLStruct avatar_urls;//低中高清  头像

    public String content; //消息内容

    public long time; //消息时间

    public long new_ct;

    public int gender; //性别

    /**
     * Uses a different code table from mtype2: here image is 1 and voice is 2, while there photo
     * is 0 and voice is 1.
     */
    public int type; //消息内容类型 0 富文本 1 图片 2 语音 3 未知类型

    public long group_id;

    public boolean is_all;

    public List<MemberJson> at_members; //需要解析

    //当前消息是否拥有免打扰协议
    public boolean no_inner_push;

    public boolean system;

    //UI处理层加的代码 刚进入的消息不会 不顶
    public int layoutType;

    public String unsup;


    /**
     * Static, so these are shared by every Chat and are not part of any single message.
     */
    public static final long TIME_LINE_INTERVAL = 300;

    public static final long TIME_OUT_INTERVAL = 30;

    //是否播放动画
    public boolean isPlayTouzi = false;

}
