/*
 * Holds a relative's detail record that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle fields in the
 * same order and number. CREATOR rebuilds an instance by passing the Parcel to that constructor.
 */
package com.global.base.json.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.global.live.json.account.MemberJson

/**
 * 亲属详细信息
 */
@JsonClass(generateAdapter = true)
data class RelationUserInfoJson(
        //成员信息
        var member: MemberJson? = null,
        //亲属关系
        var relation_name:String? = null,
        //亲属关系类型
        var relation_type:Int? = null,
        //亲属头像框
        var avatar_frame:String? = null,
        //我的亲属头像框
        var mine_avatar_frame:String? = null,
        //亲属天数
        var days:Long? = null,
        // 亲密度等级
        var level:Int? = null,
        // 贵宾卡
        var card_url:String? = null,
        // 中间层
        var middle_layer_url:String? = null,
        // 头衔背景
        var title_bg_url:String? = null,
        // 红钻
        var diamond_url:String? = null,
        // 跳转地址
        var link_url:String? = null,
        // 文字颜色
        var text_color:String? = null,
        // 体验过期时间
        var experience_expire_at:Long? = null,
) : Parcelable {

    // experience_expire_at is not part of the parcel
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(MemberJson::class.java.classLoader),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Writes 13 values in the exact order the Parcel constructor reads them. Nullable Int and Long
     * go through writeValue so that null survives the trip. Adding a field means adding it at the
     * same position on both sides, or every later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(member, flags)
        parcel.writeString(relation_name)
        parcel.writeValue(relation_type)
        parcel.writeString(avatar_frame)
        parcel.writeString(mine_avatar_frame)
        parcel.writeValue(days)
        parcel.writeValue(level)
        parcel.writeString(card_url)
        parcel.writeString(middle_layer_url)
        parcel.writeString(title_bg_url)
        parcel.writeString(diamond_url)
        parcel.writeString(link_url)
        parcel.writeString(text_color)
    }

    /**
     * Returning 0 declares that the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR to rebuild instances. createFromParcel hands the Parcel
     * to the secondary constructor, which reads the values in the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<RelationUserInfoJson> {
        override fun createFromParcel(parcel: Parcel): RelationUserInfoJson {
            return RelationUserInfoJson(parcel)
        }

        /**
         * Parcel uses this when reading typed arrays; the slots start as null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<RelationUserInfoJson?> {
            return arrayOfNulls(size)
        }
    }
}
