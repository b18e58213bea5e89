/*
 * Paged list variant with a string offset and a boolean more flag, plus a pos integer read from
 * the response.
 */
package com.global.live.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseDataJson3<T> {
    @SerializedName("offset")
    public String offset;

    @SerializedName("more")
    public boolean more;

    @SerializedName("list")
    public ArrayList<T> list;

    @SerializedName("pos")
    public int pos;

    //app端自用参数
    @SerializedName("isRefresh")
    public boolean isRefresh;
}
