/*
 * Gson model for an image result with md5, uri, format, size and id. The short keys w and h fill
 * width and height. toString renders the object back to JSON text through the imported JSON
 * helper.
 */
package com.global.live.json.upload;

import com.google.gson.annotations.SerializedName;
import com.solvevio.json.JSON;

public class ImgResultJson {
    @SerializedName("md5")
    public String md5;

    @SerializedName("uri")
    public String uri;

    @SerializedName("fmt")
    public String fmt;

    @SerializedName("w")
    public int width;

    @SerializedName("h")
    public int height;

    @SerializedName("id")
    public long id;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
