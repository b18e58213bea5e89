/*
 * Gson model holding one long id read from the id key.
 */
package com.global.live.json.upload;

import com.google.gson.annotations.SerializedName;

public class GetVideoIdJson {
    @SerializedName("id")
    public long id;
}
