/*
 * Paged list variant with a long offset and nextcb value, plus page extras: a content string,
 * banners, and users under remind_user_list and remind_user_count.
 */
package com.global.live.json;

import com.global.live.json.post.FeedMemberJson;
import com.global.base.json.live.LiveBannerJson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseDataJson4<T> {
    @SerializedName("offset")
    public long offset;

    @SerializedName("more")
    public boolean more;

    @SerializedName("nextcb")
    public String nextcb;

    @SerializedName("list")
    public ArrayList<T> list;

    @SerializedName("content")
    public String content;
    @SerializedName("banners")
    public List<LiveBannerJson> banners;
    @SerializedName("remind_user_list")
    public ArrayList<FeedMemberJson> remind_user_list;
    /**
     * Read separately from remind_user_list; nothing here keeps this count equal to that list's
     * size.
     */
    @SerializedName("remind_user_count")
    public int remind_user_count;

    //app端自用参数
    @SerializedName("isRefresh")
    public boolean isRefresh;

}
