/*
 * Decides whether an account id belongs to an official or system sender. Two kinds of test are
 * used: membership in the id lists from the live config, read through HiyaBase.getLiveConfig on
 * every call, and equality with fixed ids kept in fields. update overwrites ActivityOffice, so
 * isActivityOffice and isOffice answer differently after it runs. The fixed-id checks return false
 * for a null id.
 */
package com.global.base.utils

import com.global.base.HiyaBase

object OfficialUtils{
    //type=1官方收益助手_id
    var systemMessage = 10120L
    //关注、后台、协议---活动类消息
    var ActivityReward = 15659L
    //系统消息_域名_id
    var ActivityOffice = 16743180L

    /**
     * After this call, ids matching the old ActivityOffice value stop being treated as that
     * sender.
     */
    fun update(){
        ActivityOffice = 10119
    }

    @JvmStatic
    fun isOfficial(id: Long?): Boolean {
        // If the getter, the config it returns or the list is null or empty, the check falls
        // through to false; the config is read again on each call.
        HiyaBase.getLiveConfig?.invoke()?.official_mids?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    if(id == it){
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isTopMids(id: Long?): Boolean {
        // Same lookup as isOfficial, but against top_mids.
        HiyaBase.getLiveConfig?.invoke()?.top_mids?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    if(id == it){
                        return true
                    }
                }
            }
        }
        return false
    }

    //type=6官方消息_id
    fun isActivityReward(id: Long?): Boolean {
        if(id != null){
            if(id == ActivityReward){
                return true
            }
        }
        return false
    }

    //type=1官方收益助手_id
    fun isSystemMessage(id: Long?): Boolean {
        if(id != null){
            if(id == systemMessage){
                return true
            }
        }
        return false
    }

    //type=8小助手消息_id
    fun isActivityOffice(id: Long?): Boolean {
        if(id != null){
            if(id == ActivityOffice){
                return true
            }
        }
        return false
    }

    //money，小助手
    const val earningsHelper = 10121L
    //人设消息，
    const val annual_center = 18885L
    fun isEarningsHelper(id: Long?): Boolean {
        if(id == earningsHelper){
            return true
        }
        return false
    }

    fun isAnnualCenter(id: Long?): Boolean {
        if(id == annual_center){
            return true
        }
        return false
    }

    fun isOffice(id: Long?): Boolean {
        if(id != null){
            // Covers four ids but not earningsHelper, so isOffice(10121L) is false.
            if(id == ActivityOffice || id == systemMessage || id == ActivityReward || id == annual_center){
                return true
            }
        }
        return false
    }
}
