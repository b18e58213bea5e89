/*
 * Carries a family's level, experience and display data, read from JSON through a Moshi-generated
 * adapter and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same fourteen fields in the same order. A change to one must be
 * mirrored in the other, or values would be read into the wrong fields.
 */
package com.global.live.json.family

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class FamilyLevelInfo(
    var icon: String? =null,
    var level: Int? =null,
    /**`exp` 家族exp*/
    var exp: Long? =null,
    var rank: Int? =null,
    var next_level: Int? =null,
    var next_level_name: String? =null,
    var next_exp_gap: Long? =null,
    /** 家族等级背景 */
    var bg: String? =null,
    /**等级卡片背景 */
    var live_card_bg: List<String>? =null,
    /**等级明细背景图 */
    var detail_level_bg: String? =null,
    /**等级明细当前等级文案 */
    var detail_level_current: String? =null,
    /**等级明细下阶文案 */
    var detail_level_totail: String? =null,
    /**等级名称 */
    var level_name: String? =null,
    /**等级奖励档位 */
    var reward_cnt: Long? =null,
): Parcelable {
    /**
     * Nullable numbers come back through readValue, so a null written by writeValue returns as
     * null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeValue(level)
        parcel.writeValue(exp)
        parcel.writeValue(rank)
        parcel.writeValue(next_level)
        parcel.writeString(next_level_name)
        parcel.writeValue(next_exp_gap)
        parcel.writeString(bg)
        // A null list is written so that createStringArrayList on the read side returns null
        // again.
        parcel.writeStringList(live_card_bg)
        parcel.writeString(detail_level_bg)
        parcel.writeString(detail_level_current)
        parcel.writeString(detail_level_totail)
        parcel.writeString(level_name)
        parcel.writeValue(reward_cnt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this static CREATOR, and newArray returns an array of
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<FamilyLevelInfo> {
        override fun createFromParcel(parcel: Parcel): FamilyLevelInfo {
            return FamilyLevelInfo(parcel)
        }

        override fun newArray(size: Int): Array<FamilyLevelInfo?> {
            return arrayOfNulls(size)
        }
    }



}
