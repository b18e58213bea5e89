/*
 * Round-trips a RoomTypesJson holding one room type and one asset item through a Parcel, and
 * expects the object read back through CREATOR to equal the one written.
 */
package com.global.live.ui.live.net.json

import android.os.Parcel
import com.global.base.json.live.RoomTypesAssetsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomTypesJsonTest {

    @Test
    fun parcelKeepsTheRoomTypesAndTheirAssets() {
        val json = RoomTypesJson("game", listOf(RoomTypeJson("game", "Game", null, null, 2, null)),
            listOf(RoomTypesAssetsItem(room_type = 2, feed_color = "#00AA00")))
        val parcel = Parcel.obtain()
        json.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; reading must start from 0.
        parcel.setDataPosition(0)
        assertEquals(json, RoomTypesJson.CREATOR.createFromParcel(parcel).also { parcel.recycle() })
    }
}
