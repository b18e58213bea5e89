/*
 * Gson model of a live room's audience: the viewer list, the aristocracy list with its count, the
 * total member count, and paging fields.
 */
package com.global.live.ui.live.net.json;

import com.global.base.json.live.MemberDataJson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoomOnlineDataJson {
    /**
     * 观看直播用户列表
     */
    @SerializedName("list")
    public ArrayList<MemberDataJson> list;


    /**
     * 贵族用户列表
     */
    @SerializedName("aristocracy_list")
    public ArrayList<MemberDataJson> aristocracy_list;


    /**
     * 当前的贵族
     */
    @SerializedName("aristocracy_cnt")
    public int aristocracy_cnt;

    /**
     * 房间内用户数量
     */
    @SerializedName("member_cnt")
    public int member_cnt;

    @SerializedName("more")
    public int more;

    /**
     * Here offset is read as a string and more as an int.
     */
    @SerializedName("offset")
    public String offset;

    @SerializedName("isRefresh")
    public boolean isRefresh;
}
