/*
 * Gives any View typed properties for the five children of the cross-room PK invite item: avatar
 * frame, avatar, name, user id and PK button. Each getter calls KaceViewUtils.findViewById with
 * the resource id and the expected widget class. The receiver must be a view whose hierarchy holds
 * these ids. This file stores nothing, so every read repeats the lookup.
 */
@file:JvmName("ItemCrossRoomPkInviteKt")

package kotlinx.android.synthetic.main.item_cross_room_pk_invite.view

import android.view.View
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils

public val View.fl_avatar: FilletLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_avatar, FilletLayout::class.java)

public val View.avatar_view: LiveAvatarView
  get() = KaceViewUtils.findViewById(this, R.id.avatar_view, LiveAvatarView::class.java)

public val View.tv_user_name: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_user_name, FakeBoldTextView::class.java)

public val View.tv_user_id: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_user_id, FakeBoldTextView::class.java)

public val View.tv_pk: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_pk, FilletTextView::class.java)
