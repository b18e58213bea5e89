/*
 * Holds an avatar's pixel size, top and left offsets, share of the parent's width, and
 * appear/dismiss animation fractions and durations, read from JSON through a Moshi-generated
 * adapter and passed between Android components as a Parcelable. The parcel constructor reads nine
 * floats back in the order writeToParcel writes them, and CREATOR rebuilds instances from a
 * parcel.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 描述：一些与位置相关的信息
 */

@JsonClass(generateAdapter = true)
data class AvatarLocationJson(

    /**
     * 宽度，像素，px
     */
    var width: Float = 0f,

    /**
     * 高度，像素，px
     */
    var height: Float = 0f,

    /**
     * 对top的偏移
     */
    var top: Float = 0f,

    /**
     * 对left的偏移
     */
    var left: Float = 0f,

    /**
     * 宽度占父布局的权重比例
     */
    var proportion: Float = 0f,

    /**
     * 出现动画百分比角度.浮点数属性[0,1]
     */
    var appear: Float = 0f,

    /**
     * 出现动画时长
     */
    var appear_duration: Float = 0f,

    /**
     * 消失动画百分比角度.浮点数属性[0,1]
     */
    var dismiss: Float = 0f,

    /**
     * 消失动画时长
     */
    var dismiss_duration: Float = 0f

) : Parcelable {
    /**
     * The reads are by position, so their order must match writeToParcel exactly; adding or
     * reordering a field means changing both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()) {
    }

    /**
     * Writes all nine fields as floats in declaration order, ignoring flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeFloat(top)
        parcel.writeFloat(left)
        parcel.writeFloat(proportion)
        parcel.writeFloat(appear)
        parcel.writeFloat(appear_duration)
        parcel.writeFloat(dismiss)
        parcel.writeFloat(dismiss_duration)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvatarLocationJson> {
        override fun createFromParcel(parcel: Parcel): AvatarLocationJson {
            return AvatarLocationJson(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<AvatarLocationJson?> {
            return arrayOfNulls(size)
        }
    }
}
