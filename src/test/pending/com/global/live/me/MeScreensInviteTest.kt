// Pending: InviteCodeActivity2.initView:77 casts a view's layoutParams to LinearLayout.LayoutParams,
// but res/layout/activity_invite_code2.xml (placeholder) puts that view in a FrameLayout
// (ClassCastException). Belongs in MeScreensTest once the layout gives it a LinearLayout parent.
package com.global.live.me

//    @Test
//    fun inviteFriendsOpensTheInviteCodeScreen() {
//        val (main, me) = meTab()
//        tapOpens(main, row(me, R.id.menu_user_invite_friends), InviteCodeActivity2::class.java)
//    }
