/*
 * Measures a RatioLayout and a StretchedImageView directly with hand-built MeasureSpecs and
 * compares the measured sizes. The layout cases cover a width-driven ratio, a height-driven ratio
 * and a zero ratio. The image cases cover a drawable with an intrinsic size, a fixed height, and a
 * drawable with none.
 */
package com.global.live.widget.fillet

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View.MeasureSpec
import com.global.live.widget.StretchedImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The measuring rules of the views kept at a proportion (room banners, microphone seats). */
@RunWith(RobolectricTestRunner::class)
class RatioLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    @Test
    fun ratioIsHeightOverWidthFromTheDrivingSide() {
        val layout = RatioLayout(context)
        layout.ratio = 0.5f
        // With ratio 0.5 and an exact width of 200, the height comes out as 200 × 0.5 = 100,
        // because the unspecified height spec leaves it free.
        layout.measure(exactly(200), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(200 to 100, layout.measuredWidth to layout.measuredHeight)

        // Setting ratioMatch to 1 makes the height drive: an exact 100 gives a width of 100 / 0.5
        // = 200, inside the 1000 at-most limit.
        layout.ratioMatch = 1
        layout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), exactly(100))
        assertEquals("the height gives the width", 200 to 100, layout.measuredWidth to layout.measuredHeight)

        layout.ratio = 0f
        layout.measure(exactly(300), exactly(40))
        assertEquals("no ratio measures as given", 300 to 40, layout.measuredWidth to layout.measuredHeight)
    }

    @Test
    fun stretchedImageKeepsThePictureProportionsUnlessTheHeightIsFixed() {
        val image = StretchedImageView(context)
        image.setImageDrawable(ShapeDrawable().apply { intrinsicWidth = 100; intrinsicHeight = 50 })
        // A 100 × 50 drawable at an exact width of 300 gives a height of 300 × 50 / 100 = 150.
        image.measure(exactly(300), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        assertEquals(300 to 150, image.measuredWidth to image.measuredHeight)
        image.measure(exactly(300), exactly(40))
        assertEquals(40, image.measuredHeight)
        // A ColorDrawable reports -1 for its intrinsic size, so only the exact width of 300 is
        // expected.
        image.setImageDrawable(ColorDrawable(0))
        image.measure(exactly(300), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        assertEquals("no picture size, no stretching", 300, image.measuredWidth)
    }
}
