/*
 * Gives typed lookups for the views of the create-live-party layout, each as an extension function
 * on any View. Each function passes the receiver, one R.id and a widget class to
 * KaceViewUtils.findViewById and returns the result as that class. No result is stored in this
 * file, so repeated calls repeat the lookup.
 */
package kotlinx.android.synthetic.main.fragment_create_live_party.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.RtlImageView
import com.global.live.ui.live.view.AvatarView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is the view the search starts from, so it has to be the inflated party layout or a
 * view that contains it.
 */
public fun View.getIv_party_background(): ImageView = KaceViewUtils.findViewById(this, R.id.iv_party_background, ImageView::class.java)

/**
 * The lookup asks for RtlImageView by its own class, so callers get that type and not a plain
 * ImageView.
 */
public fun View.getIv_party_back(): RtlImageView = KaceViewUtils.findViewById(this, R.id.iv_party_back, RtlImageView::class.java)

public fun View.getParty_info_card(): LinearLayout = KaceViewUtils.findViewById(this, R.id.party_info_card, LinearLayout::class.java)

public fun View.getParty_cover_preview(): FrameLayout = KaceViewUtils.findViewById(this, R.id.party_cover_preview, FrameLayout::class.java)

public fun View.getIv_party_cover(): ImageView = KaceViewUtils.findViewById(this, R.id.iv_party_cover, ImageView::class.java)

public fun View.getTv_cover_shadow(): TextView = KaceViewUtils.findViewById(this, R.id.tv_cover_shadow, TextView::class.java)

public fun View.getEt_party_name(): EditText = KaceViewUtils.findViewById(this, R.id.et_party_name, EditText::class.java)

public fun View.getIv_party_edit(): ImageView = KaceViewUtils.findViewById(this, R.id.iv_party_edit, ImageView::class.java)

public fun View.getRow_party_announcement(): LinearLayout = KaceViewUtils.findViewById(this, R.id.row_party_announcement, LinearLayout::class.java)

public fun View.getTv_party_announcement(): TextView = KaceViewUtils.findViewById(this, R.id.tv_party_announcement, TextView::class.java)

/**
 * The host avatar comes back as the app's AvatarView type, so its own members are usable without a
 * cast.
 */
public fun View.getIv_party_host(): AvatarView = KaceViewUtils.findViewById(this, R.id.iv_party_host, AvatarView::class.java)

public fun View.getIv_party_mics(): ImageView = KaceViewUtils.findViewById(this, R.id.iv_party_mics, ImageView::class.java)

/**
 * The join button is typed as TextView, so only TextView members are reachable on it without a
 * cast.
 */
public fun View.getBtn_join_party(): TextView = KaceViewUtils.findViewById(this, R.id.btn_join_party, TextView::class.java)
