/*
 * Holds one splash entry as a mutable data class with sixteen properties. Most are nullable, but
 * degree, limit and duration are non-null Ints with no defaults, so every constructor call must
 * pass them.
 */
package com.global.live.ui.live.net.json

data class SplashJson(var id :Long ?,
                           var st:Long?,
                           var et:Long?,
                           var degree:Int,
                           var scheme:String?,
                           var splash_type:Int?,
                           var static_url_long:String?,
                           var effect_url:String?,
                           var effect_type:Int?,
                           var avatar:String?,
                           var sound:String?,
                           var show_effect_avatar:Boolean?,
                           var avatar_location:AvatarLocationJson?,
                           var svga_avatar_key:String?,
                           var limit:Int,
                           var duration:Int)
