/*
 * Gson model holding one boolean flag read from the issame key.
 */
package com.global.live.json.upload;

import com.google.gson.annotations.SerializedName;

public class SampleCheckJson {

    @SerializedName("issame")
    public boolean issame;
}
