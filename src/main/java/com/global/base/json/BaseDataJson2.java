/*
 * A variant of the paged list wrapper in which more arrives as an int and offset as a string.
 */
package com.global.base.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseDataJson2<T> {

    @SerializedName("list")
    public ArrayList<T> list;

    @SerializedName("more")
    public int more;

    @SerializedName("isRefresh")
    public boolean isRefresh;

    @SerializedName("offset")
    public String offset;

}
