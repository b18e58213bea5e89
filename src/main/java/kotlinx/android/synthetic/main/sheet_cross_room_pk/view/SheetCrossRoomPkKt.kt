/*
 * Gives any View typed extension properties for the cross-room PK sheet's widgets, so a caller
 * writes view.rv_pk_list instead of a manual lookup. Every getter passes three things to
 * KaceViewUtils.findViewById: the receiver, an R.id constant from com.global.live.room, and the
 * expected class. It returns the result as that class, so a property's declared type and its class
 * argument must always be changed together. This file keeps no state of its own, and every read of
 * a property runs its getter again.
 */
package kotlinx.android.synthetic.main.sheet_cross_room_pk.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.global.live.room.R
import com.global.live.ui.live.view.CrossRoomPkSearchResultView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlEditText
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipFrameLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The id is the same one the Activity and Fragment properties named dim_view use in the
 * sheet_cross_room_pk_rule package. The two are told apart only by receiver type and by which
 * package is imported.
 */
public val View.dim_view: View
    get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * Both the property type and the class argument are RoundClipFrameLayout. If the layout swaps this
 * widget for another class, both must change together.
 */
public val View.layout_sheet_dialog: RoundClipFrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog,
            RoundClipFrameLayout::class.java)

public val View.iv_help: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_help, ImageView::class.java)

public val View.nsv_content: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.nsv_content, NestedScrollView::class.java)

public val View.ll_match: FilletLabelLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_match, FilletLabelLinearLayout::class.java)

public val View.speed_dating: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.speed_dating, FilletTextView::class.java)

public val View.im_accept_invite: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.im_accept_invite, ImageView::class.java)

public val View.ll_pk_search_container: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pk_search_container,
            FilletLinearLayout::class.java)

public val View.ll_pk_search: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pk_search, LinearLayout::class.java)

/**
 * It is returned as the project's RtlEditText rather than a platform EditText, so callers reach
 * that widget's own members without casting.
 */
public val View.et_pk_search: RtlEditText
    get() = KaceViewUtils.findViewById(this, R.id.et_pk_search, RtlEditText::class.java)

public val View.tv_pk_search: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pk_search, FilletTextView::class.java)

/**
 * It is typed as CrossRoomPkSearchResultView, so callers can use its members directly. The view
 * under this id must be of that class.
 */
public val View.pk_search_result_view: CrossRoomPkSearchResultView
    get() = KaceViewUtils.findViewById(this, R.id.pk_search_result_view,
            CrossRoomPkSearchResultView::class.java)

public val View.tv_pk_search_notice: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pk_search_notice, FakeBoldTextView::class.java)

public val View.fl_pk_list: FilletLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_pk_list, FilletLayout::class.java)

public val View.rv_pk_list: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_pk_list, RecyclerView::class.java)

public val View.fl_list_state: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_list_state, FrameLayout::class.java)

/**
 * loadingProgressBar, tv_empty, ll_error, tv_error and tv_refresh are each separate getters.
 * Reading several of them in a row makes one findViewById call per property read.
 */
public val View.loadingProgressBar: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.loadingProgressBar, ProgressBar::class.java)

public val View.tv_empty: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_empty, FakeBoldTextView::class.java)

public val View.ll_error: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_error, LinearLayout::class.java)

public val View.tv_error: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_error, FakeBoldTextView::class.java)

public val View.tv_refresh: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_refresh, FilletTextView::class.java)
