/*
 * Offers the same three search-result lookups for any View receiver. It calls
 * KaceViewUtils.findViewById directly, with no cast to AndroidExtensionsBase. Import this package
 * instead of the Activity/Fragment one when reading the ids from a View.
 */
package kotlinx.android.synthetic.main.view_pk_search_result.view

import android.view.View

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.iv_avatar: ImgCardView get() {
        return KaceViewUtils.findViewById(this, R.id.iv_avatar, ImgCardView::class.java)
}

val View.tv_user_name: FakeBoldTextView get() {
        return KaceViewUtils.findViewById(this, R.id.tv_user_name, FakeBoldTextView::class.java)
}

val View.pk_botton: FilletTextView get() {
        return KaceViewUtils.findViewById(this, R.id.pk_botton, FilletTextView::class.java)
}
