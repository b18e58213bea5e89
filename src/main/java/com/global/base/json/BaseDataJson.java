/*
 * Generic Gson-mapped page of a list response: items of type T, paging fields offset, more and
 * nextcb, and a few extra top-level fields.
 */
package com.global.base.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseDataJson<T> {
    @SerializedName("offset")
    public int offset;

    @SerializedName("list")
    public ArrayList<T> list;

    @SerializedName("more")
    public boolean more;

    @SerializedName("isRefresh")
    public boolean isRefresh;

    @SerializedName("nextcb")
    public String nextcb;

    @SerializedName("jump")
    public String jump;

    /**
     * This is a boxed Boolean, so it stays null when the JSON omits the field. The primitive flags
     * above default to false instead.
     */
    @SerializedName("is_audit_ver")
    public Boolean is_audit_ver;

    @SerializedName("feedback_url")
    public  String feedback_url;
}
