/*
 * open copies the list into an Intent extra, and the activity reads it back. A
 * FragmentStateAdapter then makes one fragment per picture, chosen by isGif. The pager jumps to
 * the start position without animation.
 */
package com.global.live.ui.mediabrowse

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.global.base.json.img.ImageJson
import com.global.live.R
import com.global.live.base.BaseActivity

/** Shows pictures full screen, one page each (a GIF plays in its own page), starting at the tapped one. */
class MediaBrowseActivity : BaseActivity() {

    companion object {
        private const val KEY_IMAGES = "images"
        private const val KEY_POSITION = "position"

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, images: List<ImageJson>, position: Int = 0) {
            // With no pictures, nothing opens.
            if (images.isEmpty()) {
                return
            }
            val intent = Intent(context, MediaBrowseActivity::class.java)
            // The extra takes an ArrayList, so the given List is copied into one.
            intent.putParcelableArrayListExtra(KEY_IMAGES, ArrayList(images))
            intent.putExtra(KEY_POSITION, position)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_media_preview

    override fun initView() {
        // If the extra is missing, the pager gets an empty list rather than null.
        val images: List<ImageJson> = intent.getParcelableArrayListExtra<ImageJson>(KEY_IMAGES) ?: emptyList()
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = images.size

            override fun createFragment(position: Int): Fragment {
                val image = images[position]
                return if (image.isGif) GifBrowserFragment.newInstance(image) else ImageBrowseFragment.newInstance(image)
            }
        }
        // The start position is clamped into range. With 3 pictures, 5 gives 2 and -1 gives 0.
        // With none, maxOf keeps the range at 0..0 instead of the invalid 0..-1.
        pager.setCurrentItem(intent.getIntExtra(KEY_POSITION, 0).coerceIn(0, maxOf(images.size - 1, 0)), false)
    }
}
