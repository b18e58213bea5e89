/*
 * Gson model of one page of a list response: the items, an int offset, a more flag and a nextcb
 * value from the server.
 */
package com.global.live.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseDataJson<T> {
    @SerializedName("offset")
    public int offset;

    @SerializedName("more")
    public boolean more;

    @SerializedName("nextcb")
    public String nextcb;

    @SerializedName("list")
    public ArrayList<T> list;

    //app端自用参数
    @SerializedName("isRefresh")
    public boolean isRefresh;
}
