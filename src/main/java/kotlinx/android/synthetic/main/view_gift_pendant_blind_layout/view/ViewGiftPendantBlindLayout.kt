/*
 * Exposes four child views of the gift pendant blind layout as View extension properties, each
 * looked up by id through KaceViewUtils.findViewById with its expected widget class. Nothing here
 * stores the result, so every read repeats the lookup on the receiver.
 */
package kotlinx.android.synthetic.main.view_gift_pendant_blind_layout.view

import android.view.View
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

public val View.tv_pendant_blind_cur_rank: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pendant_blind_cur_rank, FakeBoldTextView::class.java)

public val View.tv_pendant_blind_cur_rate: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pendant_blind_cur_rate, FakeBoldTextView::class.java)

public val View.tv_pendant_blind_cur_stone: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pendant_blind_cur_stone, FakeBoldTextView::class.java)

public val View.iv_pendant_blind_icon: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pendant_blind_icon, RtlImageView::class.java)
