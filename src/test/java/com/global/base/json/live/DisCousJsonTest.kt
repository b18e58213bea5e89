/*
 * Round-trips DisCousJson through an Android Parcel under Robolectric: throughParcel writes,
 * rewinds, reads back through CREATOR and recycles. The test checks full equality, and that an
 * empty goods_ids list and a missing one come back different.
 */
package com.global.base.json.live

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisCousJsonTest {

    private fun throughParcel(json: DisCousJson): DisCousJson {
        val parcel = Parcel.obtain()
        json.writeToParcel(parcel, 0)
        // Reading starts where writing ended unless the position goes back to 0.
        parcel.setDataPosition(0)
        return DisCousJson.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelKeepsValuesAndTellsAnEmptyGoodsListFromNone() {
        val full = DisCousJson(2, 7L, 11L, 80L, arrayListOf(3L, 9L), 120L)
        assertEquals(full, throughParcel(full))
        assertEquals(arrayListOf<Long>(), throughParcel(DisCousJson(goods_ids = arrayListOf())).goods_ids)
        assertNull(throughParcel(DisCousJson(type = 1)).goods_ids)
    }
}
