/*
 * Subscribes ProgressSubscriber3 to failing Observables and checks what the user sees. The error
 * handler gets each failure, and a toast appears when the third constructor argument is true but
 * not when it is false. A ClientErrorException with code -900001 goes to HiyaBase.showAlertDialog
 * instead of a toast. The test swaps showAlertDialog for a recorder, so the original is kept in a
 * field and put back after each test.
 */
package com.global.base.network

import android.app.Activity
import com.global.base.HiyaBase
import com.solvevio.network.ClientErrorException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rx.Observable

/** What a failed request does to the screen that made it. */
@RunWith(RobolectricTestRunner::class)
class ProgressSubscriber3Test {

    private val alertHook = HiyaBase.showAlertDialog

    @After
    fun restore() {
        HiyaBase.showAlertDialog = alertHook
    }

    @Test
    fun aFailedRequestReachesItsHandlerAndTellsTheUserUnlessSilent() {
        val errors = ArrayList<Throwable>()
        Observable.error<String>(RuntimeException("down"))
            .subscribe(ProgressSubscriber3<String>(null, false, true, { }, { errors += it }))
        assertEquals(1, errors.size)
        assertNotNull("a toast tells of the failure", ShadowToast.getLatestToast())

        // Clears the first toast, so the next null check sees only what the silent subscriber did.
        ShadowToast.reset()
        Observable.error<String>(RuntimeException("down"))
            .subscribe(ProgressSubscriber3<String>(null, false, false, { }, { errors += it }))
        assertEquals(2, errors.size)
        assertNull("a silent request shows no toast", ShadowToast.getLatestToast())

        // The server's -900001 shows its message in the app's alert, not as a toast.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var alert: String? = null
        // Records the message in place of showing a dialog.
        HiyaBase.showAlertDialog = { _, message -> alert = message }
        Observable.error<String>(ClientErrorException(-900001, "Account limited"))
            .subscribe(ProgressSubscriber3<String>(activity, true, true, { }))
        assertEquals("Account limited", alert)
        assertNull(ShadowToast.getLatestToast())
    }
}
