package com.global.live.post

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.global.base.json.img.ImageJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.media.LocalMedia
import com.global.live.ui.mediabrowse.GifBrowserFragment
import com.global.live.ui.mediabrowse.GifBrowserFragmentDownloadSubscriber
import com.global.live.ui.mediabrowse.ImageBrowseFragment
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.post.PostDetailsActivity
import com.global.live.ui.post.TopicDetailsActivity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.widget.ProtoEditTextView
import com.global.live.widget.imagesdrag.PostCreateImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The post screens reached by the hiya:// links (create, details, topic) and by the topic's
 * and the editor's own buttons. Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class PostScreensTest : ScreenFixture(1000) {
    /**
     * Runs before each test, so every screen opens for a signed-in user.
     */
    @Before
    fun signIn() {
        TestApp.signIn("post-test")
    }

    @Test
    fun topicLinkOpensTheTopicAndItsPostButtonTheEditor() {
        val main = main()
        // The details screen gets fid as its long "pid" extra, 11, and has show_comment set.
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_OPEN_POST_DETAIL}?fid=11&cid=4")
        val details = startNext(main, PostDetailsActivity::class.java)
        assertEquals(11L, details.intent.getLongExtra("pid", 0))
        assertTrue(details.intent.getBooleanExtra("show_comment", false))

        // tid=3 opens the topic; its tv_action button opens the editor with simple_topic_id 3.
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_OPEN_TOPIC}?tid=3")
        val topic = startNext(main, TopicDetailsActivity::class.java)
        topic.findViewById<View>(R.id.tv_action).performClick()
        val editor = startNext(topic, PostCreateActivity::class.java)
        assertEquals(3L, editor.intent.getLongExtra("simple_topic_id", 0))
        assertTrue(editor.findViewById<View>(R.id.et_content).isShown)
    }

    @Test
    fun createLinkOpensTheEditorWhoseTextGatesSending() {
        val main = main()
        // The link carries the topic's id and name into the editor.
        SchemeUtils.openActivityByUrl(main, "hiya://${SchemeUtils.HOST_CREATE_POST}?simple_topic_id=3&simple_topic_name=Cats")
        val editor = startNext(main, PostCreateActivity::class.java)
        val text = editor.findViewById<ProtoEditTextView>(R.id.et_content)
        val send = editor.findViewById<View>(R.id.tv_send)
        // The send button's selected state marks whether there is anything to send.
        assertFalse("nothing to send yet", send.isSelected)
        text.setText("hello")
        assertTrue(send.isSelected)
        // "hello" is 5 characters, so the count reads 5 over MAX_COUNT.
        assertEquals("5/${PostCreateActivity.MAX_COUNT}", editor.findViewById<TextView>(R.id.tv_count).text.toString())
        // 650 characters are cut to 600 on entry.
        text.setText("x".repeat(650))
        assertEquals("text is cut at 600 characters", 600, text.text!!.length)
        text.setText("")
        assertFalse(send.isSelected)
        // With a picture added while the text is empty, the next assertion shows that clearing the
        // text no longer deselects send.
        editor.findViewById<PostCreateImageView>(R.id.image_view).addData(listOf(LocalMedia().apply { path = "/sdcard/a.jpg" }))
        text.setText("hi")
        text.setText("")
        assertTrue("a picture alone can still be sent once the text is gone", send.isSelected)
    }

    @Test
    fun aPictureInTheEditorOpensTheBrowser() {
        val main = main()
        PostCreateActivity.open(main, from = "discover_own_my_sapce")
        val editor = startNext(main, PostCreateActivity::class.java)
        val pictures = editor.findViewById<PostCreateImageView>(R.id.image_view)
        // What the picker hands back (setSelectMedia): pictures on the device.
        pictures.addData(listOf(LocalMedia().apply { path = "/sdcard/a.jpg" }, LocalMedia().apply { path = "/sdcard/b.jpg" }))
        assertTrue("a picture alone can be sent", editor.findViewById<View>(R.id.tv_send).isSelected)
        // An exact 1080x1080 measure and layout make the RecyclerView bind its items; without a
        // layout pass, findViewHolderForAdapterPosition would return null.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        pictures.layout(0, 0, 1080, 1080)
        // Tapping the second picture opens the browser at position 1.
        pictures.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val browser = startNext(editor, MediaBrowseActivity::class.java)
        assertEquals(1, browser.intent.getIntExtra("position", -1))
        // The browser holds a single page, an ImageBrowseFragment for the local picture.
        val page = (browser as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page is ImageBrowseFragment)
    }

    /** A GIF's page keeps the file once it has come, which its long press saves. */
    @Test
    fun aGifPageKeepsItsDownloadedFileToSave() {
        val host = host()
        // type 1 makes the browser's page a GifBrowserFragment, as the cast below requires.
        MediaBrowseActivity.open(host, listOf(ImageJson().apply { type = 1; raw_url = "http://127.0.0.1/a.gif" }))
        val browser = startNext(host, MediaBrowseActivity::class.java)
        val page = (browser as FragmentActivity).supportFragmentManager.fragments.single() as GifBrowserFragment
        // A one-byte file in the cache; only its identity is checked, not its contents.
        val file = File(app.cacheDir, "a.gif").apply { writeBytes(ByteArray(1)) }
        // What the image pipeline hands over once the GIF is fetched.
        GifBrowserFragmentDownloadSubscriber(Uri.parse("http://127.0.0.1/a.gif"), page).onSuccess(file)
        // idle() lets any work posted by onSuccess run before imageFile is read.
        idle()
        assertEquals(file, page.imageFile)
    }
}
