/*
 * Reads the same three PK title views from any View: each getter passes the receiver, resource id
 * and expected class to KaceViewUtils.findViewById, so the lookup starts at that view rather than
 * at an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.view_live_video_pk_title.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.KaceViewUtils

public val View.iv_pk_icon: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pk_icon, AppCompatImageView::class.java)

public val View.tv_punishing: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_punishing, FakeBoldTextView::class.java)

public val View.tv_pk_time: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pk_time, FakeBoldTextView::class.java)
