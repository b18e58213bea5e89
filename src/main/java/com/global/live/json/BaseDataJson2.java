/*
 * Paged list variant whose offset arrives as a string and whose more flag arrives as an int, not a
 * boolean.
 */
package com.global.live.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseDataJson2<T> {
    @SerializedName("offset")
    public String offset;

    @SerializedName("more")
    public int more;

    @SerializedName("list")
    public ArrayList<T> list;

    //app端自用参数
    @SerializedName("isRefresh")
    public boolean isRefresh;
}
