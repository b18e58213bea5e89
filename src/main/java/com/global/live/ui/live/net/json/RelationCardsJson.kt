/*
 * Holds one relation card's display data and makes it Parcelable: writeToParcel flattens the nine
 * fields in declaration order, and CREATOR rebuilds an instance through the Parcel constructor,
 * which reads them back in that same order.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

data class RelationCardsJson(
    //解锁卡卡片标识
    var id: Long? = null,
    //礼物名称
    var name: String? = null,
    //礼物金额
    var price: Long? = null,
    //礼物icon
    var icon: String? = null,
    //右上角角标图片
    var show_icon: String? = null,
    //右上角角标文字
    var show_title: String? = null,
    //右侧文字区域
    var show_msg: String? = null,
    //右侧文字颜色
    var font_color: String? = null,
    var type: Int? = null
) : Parcelable {
    /**
     * The nullable Long and Int fields go through readValue and writeValue, which record null, so
     * a missing id, price or type comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * Adding or reordering a field means changing this write order and the constructor's read
     * order together, or the fields after it read the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeString(icon)
        parcel.writeString(show_icon)
        parcel.writeString(show_title)
        parcel.writeString(show_msg)
        parcel.writeString(font_color)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationCardsJson> {
        override fun createFromParcel(parcel: Parcel): RelationCardsJson {
            return RelationCardsJson(parcel)
        }

        override fun newArray(size: Int): Array<RelationCardsJson?> {
            return arrayOfNulls(size)
        }
    }

}
