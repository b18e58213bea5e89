/*
 * Tests the room-cover flow of the room edit screen, with native graphics so that the PNG written
 * for the picker and the cropped image are really encoded and decoded. editScreenAfterCoverTap()
 * opens the main screen, drains the activities it started, opens the edit screen and taps the
 * cover row, then checks the permission request. answer() feeds a grant or a refusal back to that
 * request. startedForResult() scans the edit screen's started-for-result queue, past the
 * permission proxy's own starts, to the screen under test. The grant test serves one 400x200
 * picture through DeviceMedia, picks it, crops it to a square and lets the upload fail. The
 * refusal test checks the settings dialog and its cancel button.
 */
package com.global.live.modules

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.matisse.ui.MatisseActivity
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveRoomInfoEditActivity
import com.solvevio.image.crop.CropActivity
import com.solvevio.permission.PermissionProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The room cover the way the room's edit screen changes it: a tap on the cover row asks for the
 * storage and camera permissions (PermissionProxy), a grant opens the picker (MatisseActivity),
 * the picked picture goes to the crop screen (CropActivity), and a refusal for good offers the
 * settings page. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickAndCropTest : ScreenFixture() {
    /**
     * The two permissions the cover row must request. They are compared as sets, so their order
     * does not matter.
     */
    private val asked = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    @Before
    fun signIn() = TestApp.signIn("pick-and-crop-test")

    /** The room's edit screen, opened by its own open(), with its cover row tapped. */
    private fun editScreenAfterCoverTap(): LiveRoomInfoEditActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = show(MainActivity::class.java, Intent(app, MainActivity::class.java))
        // Drains everything the main screen started on creation; count() forces the sequence,
        // which ends at the first null. After this, the next started activity is the one open()
        // starts.
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        LiveRoomInfoEditActivity.open(main)
        val edit = show(LiveRoomInfoEditActivity::class.java, shadowOf(main).nextStartedActivity)
        // idle() after the click lets the permission proxy post its request before
        // lastRequestedPermission is read.
        edit.findViewById<View>(R.id.ll_cover_photo).performClick()
        idle()
        val request = shadowOf(edit).lastRequestedPermission
        assertNotNull("the cover row asks for permissions", request)
        assertEquals(asked.toSet(), request.requestedPermissions.toSet())
        return edit
    }

    /** The system's answer to the last permission request, as the activity receives it. */
    private fun answer(edit: Activity, result: Int) {
        // Reuses the pending request's code and permission list, answering every permission with
        // the same result.
        val request = shadowOf(edit).lastRequestedPermission
        edit.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /** The first screen [from] started for a result that passes [test] (the permission asks come between). */
    private fun startedForResult(from: Activity, test: (Intent) -> Boolean) =
        generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { test(it.intent) }
            .also { assertNotNull("the expected screen was started", it) }!!

    /**
     * The proxy's request fragments on the edit screen; an empty list means no request is still
     * pending.
     */
    private fun proxyFragments(edit: LiveRoomInfoEditActivity) =
        edit.supportFragmentManager.fragments.filterIsInstance<PermissionProxy.RequestFragment>()

    @Test
    fun grantOpensThePickerWhosePictureIsCroppedToASquare() {
        val app = RuntimeEnvironment.getApplication()
        val edit = editScreenAfterCoverTap()
        // Granting on the shadow application makes later permission checks pass as well as the
        // result answered next.
        shadowOf(app).grantPermissions(*asked)
        answer(edit, PackageManager.PERMISSION_GRANTED)
        assertTrue("the request's fragment is gone", proxyFragments(edit).isEmpty())
        val pick = startedForResult(edit) { it.component?.className == MatisseActivity::class.java.name }

        // The device holds one picture, 400x200.
        val picture = File(app.filesDir, "cover.png")
        // A real 400x200 PNG on disk for the picker to show; PNG is lossless, so the quality
        // argument has no effect.
        picture.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // One MediaStore row pointing at that file, with its MIME type, size and dimensions
        // matching the bitmap just written.
        val media = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_ADDED))
        media.addRow(arrayOf<Any>(7L, "image/png", picture.absolutePath, picture.length(), 400, 200, 1L))
        // The cursor is set on the companion before the provider is created, because query() reads
        // it from there.
        DeviceMedia.rows = media
        // Registering under MediaStore.AUTHORITY routes queries on the images URI to DeviceMedia.
        Robolectric.buildContentProvider(DeviceMedia::class.java).create(MediaStore.AUTHORITY)

        val picker = show(MatisseActivity::class.java, pick.intent)
        var grid: RecyclerView? = null
        // The grid is loaded asynchronously. The lambda keeps looking up the RecyclerView until it
        // has a child, polling every 50 ms.
        waitFor("the picker's media load", stepMillis = 50) {
            grid = find(picker.window.decorView, RecyclerView::class.java)
            (grid?.childCount ?: 0) > 0
        }
        assertEquals("the grid shows the device's picture", 1, grid?.childCount)
        grid!!.getChildAt(0).performClick()
        idle()
        // One picture asked for: the tap returns it at once.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // The picker's result is delivered with the pick's own intent, so the edit screen receives
        // it as the answer to that start.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        val crop = startedForResult(edit) { it.component?.className == CropActivity::class.java.name }
        // The device's storage behind the output uri.
        val stored = ByteArrayOutputStream()
        // Registers an output stream on the crop_output URI, so the bytes the crop screen writes
        // to it land in stored.
        shadowOf(app.contentResolver).registerOutputStream(crop.intent.getParcelableExtra("crop_output")!!, stored)
        val cropper = show(CropActivity::class.java, crop.intent)
        // The Done button is found by text, either the carry_out string or "Done".
        val done = find(cropper.window.decorView, Button::class.java) { it.text == app.getString(R.string.carry_out) || it.text == "Done" }
        done!!.performClick()
        assertTrue(cropper.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        assertEquals(crop.intent.getParcelableExtra<Uri>("crop_output"), shadowOf(cropper).resultIntent.getParcelableExtra<Uri>("crop_output"))
        val written = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size())
        assertNotNull("the crop is written to the output", written)
        // A square crop of the 400x200 picture is limited by its height, so it comes out 200x200,
        // as the next assertion checks.
        assertEquals("300:300 gives a square", written.width, written.height)
        assertEquals(200, written.height)

        // Back on the edit screen the cropped cover goes up; the upload fails and the screen stays.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        // loading(edit) is non-null right after the result, while the upload runs; once the
        // request fails, it returns to null.
        assertNotNull("the upload shows its progress", loading(edit))
        waitFor("the cover upload to fail") { loading(edit) == null }
        assertFalse(edit.isFinishing)
    }

    @Test
    fun refusalForGoodOffersTheSettingsPageAndCancelOpensNoPicker() {
        val edit = editScreenAfterCoverTap()
        // Refusing without a grant on the shadow application counts as a refusal for good, which
        // brings up the settings dialog.
        answer(edit, PackageManager.PERMISSION_DENIED)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("a refusal for good offers the settings", dialog?.isShowing == true)
        assertEquals(edit.getString(R.string.second_application_popup_title), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button starts the app's details page for a result; its data is "package:"
        // plus this package name.
        val settings = startedForResult(edit) { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:" + edit.packageName, settings.intent.dataString)
        // Coming back cancelled ends the request, so no proxy fragment is left.
        shadowOf(edit).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue("back from the settings the request is over", proxyFragments(edit).isEmpty())

        // Asked again and refused again: cancel leaves the screen as it was, with no picker.
        edit.findViewById<View>(R.id.ll_cover_photo).performClick()
        idle()
        answer(edit, PackageManager.PERMISSION_DENIED)
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(again.isShowing)
        // Scans the rest of the queue; entries consumed by earlier startedForResult calls are no
        // longer in it.
        assertFalse("no picker without the permissions", generateSequence { shadowOf(edit).nextStartedActivityForResult }
            .any { it.intent.component?.className == MatisseActivity::class.java.name })
        assertTrue(proxyFragments(edit).isEmpty())
        assertFalse(edit.isFinishing)
    }

    /** The device's media store, holding the rows a test gives it. */
    class DeviceMedia : ContentProvider() {
        /**
         * Static, so the rows set by a test reach the instance that Robolectric creates
         * afterwards.
         */
        companion object { var rows: Cursor? = null }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) rows else null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * A depth-first search that checks the root before its children and returns the first view of
     * the type that passes test. test is called only on views that are instances of the type.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }
}
