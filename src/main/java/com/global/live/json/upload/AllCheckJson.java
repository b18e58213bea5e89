/*
 * Gson model holding a uri and an md5 string from matching keys.
 */
package com.global.live.json.upload;

import com.google.gson.annotations.SerializedName;

public class AllCheckJson {
    @SerializedName("uri")
    public String uri;

    @SerializedName("md5")
    public String md5;
}
