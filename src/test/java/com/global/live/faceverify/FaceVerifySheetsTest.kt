/*
 * Opens the create-room screen as the app does, waits for its video fragment's view, then runs the
 * go-live tap twice. A local helper finds the face check started for a result and answers it by
 * hand with a result code. Both config fields are cleared before the screen opens. The cancelled
 * answer comes first, so the card found after the OK answer cannot be left over from it.
 */
package com.global.live.faceverify

import android.app.Activity
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.create.LiveCreateActivity3
import com.global.live.ui.live.create.LiveCreateVideoFragment
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video page's go-live button for a member not yet face-checked: it starts the face check for
 * its result; a passed check shows the success card (confirm closes it), a cancelled one nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FaceVerifySheetsTest : ScreenFixture(100) {

    @Test
    fun goLiveAsksForTheFaceCheckAndOnlyAPassedCheckShowsTheSuccessCard() {
        TestApp.signIn("face-verify-sheets-test")
        LiveConfig.getLiveConfig().room_types = null
        LiveConfig.getLiveConfig().video_face_passed = null
        val from = host()
        // opens runs the block and returns the create-room screen it started.
        val create = opens(from, LiveCreateActivity3::class.java) { OpenRoomUtils.openCreateRoom(from) }
        waitFor("the video page", stepMillis = 100) {
            create.supportFragmentManager.fragments.filterIsInstance<LiveCreateVideoFragment>().firstOrNull()?.view != null
        }
        val video = create.supportFragmentManager.fragments.filterIsInstance<LiveCreateVideoFragment>().first().requireView()

        fun goLiveThenTheCheckAnswers(result: Int) {
            tap(video.findViewById(R.id.btn_go_live))
            // Drains the screen's started-for-result queue until it is empty and keeps the first
            // face-check intent, skipping any other screens started on the way.
            val check = generateSequence { shadowOf(create).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == AliFaceVerifyActivity::class.java.name }
            assertNotNull("the face check is started for its result", check)
            // The result is delivered as if the face check had closed with that code, and idle
            // lets the screen react.
            shadowOf(create).receiveResult(check!!.intent, result, null)
            idle()
        }

        goLiveThenTheCheckAnswers(Activity.RESULT_CANCELED)
        assertNull("a cancelled check shows no card", find(create.window.decorView, FaceVerifyResultSheet::class.java))

        goLiveThenTheCheckAnswers(Activity.RESULT_OK)
        val card = find(create.window.decorView, FaceVerifyResultSheet::class.java)
        assertTrue("the success card shows", card != null && card.isShowing() && card.isShown)
        // The success card hides its cancel button; only confirm is offered.
        assertFalse("a success has no cancel", card!!.findViewById<android.view.View>(R.id.tv_cancel).isShown)
        tap(card.findViewById(R.id.tv_confirm))
        // settle lets the card's closing finish before its visibility is checked.
        settle(create)
        assertFalse(card.isShown)
        assertEquals(false, create.isFinishing)
    }
}
