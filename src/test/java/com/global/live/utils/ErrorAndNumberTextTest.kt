/*
 * Checks two user-facing text helpers against fixed inputs: ToastUtil turning a failed request
 * into its toast message, and NumberUtils shortening counts and formatting seconds as clocks.
 * Robolectric supplies the application, so expected messages come from the same string resources
 * the helpers read.
 */
package com.global.live.utils

import com.global.live.app.R
import com.solvevio.network.ClientErrorException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ConnectException
import java.net.SocketTimeoutException

/** The texts a user reads: a failed request's toast (ToastUtil) and shortened counts and clocks (NumberUtils). */
@RunWith(RobolectricTestRunner::class)
class ErrorAndNumberTextTest {

    @Test
    fun failedRequestsMapToTheirMessage() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("the server's own message", "Room is full", ToastUtil.convertExceptionMessage(ClientErrorException(-2003, "Room is full")))
        // Code -1 gets the generic Connection_failed text in place of the server's, while -2003
        // above passes its text through; convertExceptionMessage2 on the next line keeps the
        // server's text as it is.
        assertEquals("an internal server text is hidden", app.getString(R.string.Connection_failed),
            ToastUtil.convertExceptionMessage(ClientErrorException(-1, "参数错误")))
        assertEquals("... unless the caller wants it as written", "参数错误", ToastUtil.convertExceptionMessage2(ClientErrorException(-1, "参数错误")))
        assertEquals(app.getString(R.string.Connection_failed), ToastUtil.convertExceptionMessage(ConnectException("refused")))
        assertEquals(app.getString(R.string.Network_instability), ToastUtil.convertExceptionMessage(SocketTimeoutException()))
    }

    @Test
    fun countsAreCutToUnitsAndSecondsShownAsClocks() {
        assertEquals("999", NumberUtils.getOneStepStr(999))
        // 1299 is 1.299 thousand: one step cuts it to one decimal, giving 1.2K, and two steps keep
        // 1.29K.
        assertEquals("cut, not rounded", "1.2K", NumberUtils.getOneStepStr(1299))
        assertEquals("1.29K", NumberUtils.getTwoStepStr(1299))
        assertEquals("2M", NumberUtils.getOneStepStr(2_000_000))
        assertEquals("1.5B", NumberUtils.getOneStepStr(1_500_000_000L))
        assertEquals("0", NumberUtils.getOneStepStr(null))
        // The unit here is ten thousand: 12345 is 1.2345 of them, cut to 1.2.
        assertEquals("1.2w", NumberUtils.getStepZhStr(12_345, false))
        assertEquals("00:59", NumberUtils.getCountdownString(59))
        // 3661 s is 1 h, 1 min, 1 s; getCountdownString3 on the next line has no hour field, so
        // the same value reads as 61 minutes and 1 second.
        assertEquals("01:01:01", NumberUtils.getCountdownString(3661))
        assertEquals("61:01", NumberUtils.getCountdownString3(3661))
        assertEquals("00:00", NumberUtils.getCountdownString(-5))
    }
}
