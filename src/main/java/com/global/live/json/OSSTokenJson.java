/*
 * Gson model of an upload credential response: the app token, the endpoint, and bucket and
 * directory names for video, image and log uploads, each mapped from its short server key.
 */
package com.global.live.json;

import com.google.gson.annotations.SerializedName;

public class OSSTokenJson {
    @SerializedName("apptoken")
    public String token;

    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("videobuck")
    public String videoBucket;

    @SerializedName("videodir")
    public String videoDir;
    @SerializedName("imgdir")
    public String imageDir;
    @SerializedName("imgbuck")
    public String imageBucket;
    @SerializedName("logbuck")
    public String logBucket;
    @SerializedName("logdir")
    public String logDir;
}
