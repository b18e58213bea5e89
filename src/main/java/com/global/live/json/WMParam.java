/*
 * Single-field Gson model whose text value is set through the constructor.
 */
package com.global.live.json;

import com.google.gson.annotations.SerializedName;

public class WMParam {
    @SerializedName("text")
    public String text;

    public WMParam(String text) {
        this.text = text;
    }
}
