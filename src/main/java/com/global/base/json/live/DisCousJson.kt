/*
 * Holds one discount or activity entry for a product. Moshi reads it through the generated
 * adapter, and Android passes it between components as a Parcelable. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them: four boxed values, then the
 * goods list, then act_pri.
 */
package com.global.base.json.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisCousJson(
    var type: Int? = null,//1是买赠,2是参与活动
    var config_id: Long? = null,//活动id(优惠卷id）,赠品,活动参加的时候有值
    var user_coupon_id: Long? = null,//后台赠品...类型的时候...有值
    var discount_percent: Long? = null,//赠送产品打折率
    var goods_ids: ArrayList<Long>? = null,//赠送产品列表
    var act_pri: Long? = null//每一个商品活动的价格
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.run { run {
            // A count of -1 marks a null list, so null and empty lists stay different after the
            // round trip; e.g. an empty list writes 0 and reads back as an empty ArrayList.
            val num = readInt()
            if (num < 0) null else ArrayList<Long>(num).apply {
                repeat(num) {
                    val temp = readLong()
                    add(temp)
                }
            }
        } },
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each boxed value, so a null comes back as null in the parcel
        // constructor.
        parcel.writeValue(type)
        parcel.writeValue(config_id)
        parcel.writeValue(user_coupon_id)
        parcel.writeValue(discount_percent)
        parcel.run { run {
            writeInt(goods_ids?.size ?: -1)
            goods_ids?.forEach {
                writeLong(it)
            }
        } }
        parcel.writeValue(act_pri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisCousJson> {
        override fun createFromParcel(parcel: Parcel): DisCousJson {
            return DisCousJson(parcel)
        }

        override fun newArray(size: Int): Array<DisCousJson?> {
            return arrayOfNulls(size)
        }
    }
}
