/*
 * Exposes the views of the sheet_wheel_game_out layout as typed extension properties on Activity
 * and Fragment. Each id has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with that id and the expected class. Each id also has two public getters that
 * cast their receiver to AndroidExtensionsBase and read the private getter. Because the private
 * getters are inline, their body is copied into the public ones, so no extra call remains at
 * runtime.
 */
package kotlinx.android.synthetic.main.sheet_wheel_game_out

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.pag.MyPAGView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is passed explicitly as the first argument of findViewByIdCached. The class
 * argument fixes the returned type, which here is plain View.
 */
private inline val AndroidExtensionsBase.dim_view: View
    get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * The cast with as throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so these getters only work on hosts that do.
 */
public val Activity.dim_view: View
    get() = (this as AndroidExtensionsBase).dim_view

public val Fragment.dim_view: View
    get() = (this as AndroidExtensionsBase).dim_view

private inline val AndroidExtensionsBase.layout_sheet_dialog: ConstraintLayout
    get() = findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

public val Activity.layout_sheet_dialog: ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

private inline val AndroidExtensionsBase.fl_avatar_wheel: FilletLayout
    get() = findViewByIdCached(this, R.id.fl_avatar_wheel, FilletLayout::class.java)

public val Activity.fl_avatar_wheel: FilletLayout
    get() = (this as AndroidExtensionsBase).fl_avatar_wheel

public val Fragment.fl_avatar_wheel: FilletLayout
    get() = (this as AndroidExtensionsBase).fl_avatar_wheel

private inline val AndroidExtensionsBase.avatar_wheel: LiveAvatarView
    get() = findViewByIdCached(this, R.id.avatar_wheel, LiveAvatarView::class.java)

public val Activity.avatar_wheel: LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_wheel

public val Fragment.avatar_wheel: LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_wheel

private inline val AndroidExtensionsBase.iv_lottie_crying_face: MyPAGView
    get() = findViewByIdCached(this, R.id.iv_lottie_crying_face, MyPAGView::class.java)

public val Activity.iv_lottie_crying_face: MyPAGView
    get() = (this as AndroidExtensionsBase).iv_lottie_crying_face

public val Fragment.iv_lottie_crying_face: MyPAGView
    get() = (this as AndroidExtensionsBase).iv_lottie_crying_face

private inline val AndroidExtensionsBase.tv_wheel_out_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_wheel_out_name, FakeBoldTextView::class.java)

public val Activity.tv_wheel_out_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wheel_out_name

public val Fragment.tv_wheel_out_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wheel_out_name
