/*
 * Exposes four child views of a gift-surprise layout as read-only extension properties on any
 * View. Each getter passes the receiver, the view's R.id and its expected class to
 * KaceViewUtils.findViewById. An extension property cannot hold a backing field, so the lookup
 * runs again on every read.
 */
package kotlinx.android.synthetic.main.mic_view_gift_surprise_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.global.live.room.R
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

public val View.ll_surprise_count_layout: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_surprise_count_layout,
                LinearLayout::class.java)
    }

public val View.tv_surprise_count: AppCompatTextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_surprise_count, AppCompatTextView::class.java)
    }

public val View.iv_income_icn: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_income_icn, ImageView::class.java)
    }

public val View.iv_surprise_anim: RtlImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_surprise_anim, RtlImageView::class.java)
    }
