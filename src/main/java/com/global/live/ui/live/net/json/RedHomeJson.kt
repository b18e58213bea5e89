/*
 * Carries fifteen numeric settings (eleven Ints, one Long and three nullable Longs) and makes them
 * Parcelable, so an instance can be flattened into an Android Parcel and rebuilt from it.
 * writeToParcel writes the fields in declaration order, the secondary constructor reads them back
 * in that same order, and CREATOR calls that constructor to recreate instances and to allocate
 * typed arrays.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import android.os.Parcelable

data class RedHomeJson(
        var min_coins: Int,
        var max_coins: Int,
        var min_quantity: Int,
        var max_quantity: Int,
        var default_coins: Int,
        var default_quantity: Int,
        var world_min_coins: Int,
        var world_max_coins: Int,
        var world_min_quantity: Int,
        var world_max_quantity: Int,
        var default_type: Int,
        var coins: Long,
        var surplus_count: Long?,
        var surplus_coins: Long?,
        var rake: Long?
) : Parcelable {
    /**
     * Reads must match the order in writeToParcel exactly (eleven Ints, one Long, then three
     * values); any shift would put each later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min_coins)
        parcel.writeInt(max_coins)
        parcel.writeInt(min_quantity)
        parcel.writeInt(max_quantity)
        parcel.writeInt(default_coins)
        parcel.writeInt(default_quantity)
        parcel.writeInt(world_min_coins)
        parcel.writeInt(world_max_coins)
        parcel.writeInt(world_min_quantity)
        parcel.writeInt(world_max_quantity)
        parcel.writeInt(default_type)
        parcel.writeLong(coins)
        // writeValue stores a type tag with each value, so a null surplus_count, surplus_coins or
        // rake survives the round trip, which writeLong could not do.
        parcel.writeValue(surplus_count)
        parcel.writeValue(surplus_coins)
        parcel.writeValue(rake)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<RedHomeJson> {
        override fun createFromParcel(parcel: Parcel): RedHomeJson {
            return RedHomeJson(parcel)
        }

        override fun newArray(size: Int): Array<RedHomeJson?> {
            return arrayOfNulls(size)
        }
    }

}
