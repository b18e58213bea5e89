/*
 * Gson model holding an int block size and a long upload id.
 */
package com.global.live.json.upload;

import com.google.gson.annotations.SerializedName;

public class BlockInitJson {

    @SerializedName("bsize")
    public int bsize;

    @SerializedName("uploadid")
    public long uploadid;
}
