/*
 * Gson model of a flag list page: a regular list and a hot list, plus the paging fields nextcb,
 * more and offset and a refresh flag.
 */
package com.global.live.ui.live.net.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlagDataJson {

    @SerializedName("list")
    public ArrayList<FlagJson> list;

    @SerializedName("hot_list")
    public List<FlagJson> hot_list;

    @SerializedName("isRefresh")
    public boolean isRefresh;

    @SerializedName("nextcb")
    public String nextcb;

    @SerializedName("more")
    public boolean more;

    @SerializedName("offset")
    public int offset;

}
