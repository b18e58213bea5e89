package com.global.live.ui.live.sheet

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.global.live.base.adapter.BaseFragmentPagerAdapter2
import com.global.live.room.R
import com.global.live.ui.live.fragment.roomonline2.OnlineAudienceFragment
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The online list of a game (rush) room: only the audience list, with no visitor tab or rules.
 */
class GameOnlineSheet(activity: Activity) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_game_online

    init {
        mSheetDialog?.let { it.layoutParams.height = (UIUtils.getScreenHeight() * 0.74f).toInt() }
        findViewById<ViewPager2>(R.id.viewpager2).adapter = BaseFragmentPagerAdapter2(
            context as FragmentActivity, arrayListOf(OnlineAudienceFragment.newInstance(null))
        )
    }
}
