/*
 * Gives Activity and Fragment typed access to the views fl_avatar, avatar_view, tv_user_name,
 * tv_user_id and tv_pk, using ids from com.global.live.room.R. For each id, a private
 * AndroidExtensionsBase getter calls findViewByIdCached with the expected class. Two public
 * wrappers, one for Activity and one for Fragment, cast their receiver and forward to that private
 * getter, so both share one lookup path.
 */
package kotlinx.android.synthetic.main.item_cross_room_pk_invite

import android.app.Activity

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.fl_avatar: FilletLayout
  get() = findViewByIdCached(this, R.id.fl_avatar, FilletLayout::class.java)

/**
 * The as cast is checked only at runtime, so an Activity that does not implement
 * AndroidExtensionsBase makes this getter throw ClassCastException; the Fragment wrapper below has
 * the same requirement.
 */
public val Activity.fl_avatar: FilletLayout
  get() = (this as AndroidExtensionsBase).fl_avatar

public val Fragment.fl_avatar: FilletLayout
  get() = (this as AndroidExtensionsBase).fl_avatar

private val AndroidExtensionsBase.avatar_view: LiveAvatarView
  get() = findViewByIdCached(this, R.id.avatar_view, LiveAvatarView::class.java)

public val Activity.avatar_view: LiveAvatarView
  get() = (this as AndroidExtensionsBase).avatar_view

public val Fragment.avatar_view: LiveAvatarView
  get() = (this as AndroidExtensionsBase).avatar_view

private val AndroidExtensionsBase.tv_user_name: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.tv_user_name, FakeBoldTextView::class.java)

public val Activity.tv_user_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_user_name

public val Fragment.tv_user_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_user_name

/**
 * tv_user_name and tv_user_id share the FakeBoldTextView type, so only the id tells them apart;
 * swapping the ids would still compile but would bind the wrong text.
 */
private val AndroidExtensionsBase.tv_user_id: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.tv_user_id, FakeBoldTextView::class.java)

public val Activity.tv_user_id: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_user_id

public val Fragment.tv_user_id: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_user_id

private val AndroidExtensionsBase.tv_pk: FilletTextView
  get() = findViewByIdCached(this, R.id.tv_pk, FilletTextView::class.java)

public val Activity.tv_pk: FilletTextView
  get() = (this as AndroidExtensionsBase).tv_pk

public val Fragment.tv_pk: FilletTextView
  get() = (this as AndroidExtensionsBase).tv_pk
