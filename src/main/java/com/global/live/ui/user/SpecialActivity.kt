/*
 * Shows a user's relation screen with two swipeable pages, Special and Supporter, built in
 * initView for the user id taken from the launch intent. The pager, the tab indicator and the
 * right-hand info icon are kept in step by one page-change callback. When the viewed user is the
 * current account, extra purple buttons appear. refreshBackView stores the profile data that later
 * clicks on the apply and backpack buttons read their URLs from. onClick sends each button to a
 * web page, back navigation or an extend sheet whose success reloads the Special page.
 */
package com.global.live.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.SecondaryProfileJson
import com.global.base.json.live.RelationCardsJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.UIUtils
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseFragmentPagerAdapter2
import com.global.live.ui.indicator.MemberLikeNavigatorAdapter
import com.global.live.ui.user.sheet.RelationSpecialExtendSheet
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.scwang.smart.refresh.footer.ClassicsFooter
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class SpecialActivity : BaseActivity(), View.OnClickListener {

    /**
     * Start page index read from KEY_TAB; it is applied to the pager once both fragments exist.
     */
    var tab: Int = 0
    var mUid: Long? = null
    var isSelf: Boolean? = null
    /**
     * Profile data set only by refreshBackView; until then the apply and backpack clicks open a
     * null URL.
     */
    var mData: SecondaryProfileJson? = null
    var mFrom: String? = null
    var mSpecialFragment: SpecialFragment? = null
    val liveApi by lazy { LiveApi() }

    private val fragments = ArrayList<Fragment>()
    val dp11 by lazy { UIUtils.dpToPx(11f) }

    override fun getLayoutResId() = R.layout.activity_special

    override fun initView() {
        val llSpecialContent = findViewById<LinearLayout>(R.id.ll_special_content)
        // The activity opts out of fitting system windows, so the content is pushed down by the
        // status bar height by hand.
        llSpecialContent.setPadding(0, StatusBarHeightUtil.getStatusBarHeight(this), 0, 0)
        val shape = GradientDrawable()
        shape.setColor(ColorUtils.parseColor("#9226FE"))
        shape.cornerRadius = 25.dp
        findViewById<AppCompatTextView>(R.id.tv_apply_special).background = shape

        tab = intent.getIntExtra(KEY_TAB, 0)
        // getLongExtra falls back to 0 when the extra is missing or was stored as null, so mUid is
        // never null after this line.
        mUid = intent.getLongExtra(KEY_UID, 0)
        mFrom = intent.getStringExtra(KEY_FROM)

        isSelf = HiyaBase.isSelf(mUid)
        if (isSelf == true) {
            val tvExtend = findViewById<AppCompatTextView>(R.id.tv_extend)
            val shapeExtend = GradientDrawable()
            shapeExtend.setColor(ColorUtils.parseColor("#9226FE"))
            shapeExtend.cornerRadius = 25.dp
            tvExtend.background = shapeExtend
            findViewById<AppCompatTextView>(R.id.tv_extend).visibility = View.VISIBLE
            // The apply button's drawable is already attached, so recoloring it here changes that
            // button's color for the current account's own screen.
            shape.setColor(ColorUtils.parseColor("#5C35FF"))
        }

        val titles: MutableList<String> = ArrayList()
        titles.add(resources.getString(com.global.resource.R.string.Special))
        titles.add(resources.getString(com.global.resource.R.string.Supporter))

        // Fragment order must match the titles list: index 0 is Special, index 1 is Supporter.
        mSpecialFragment = SpecialFragment.newInstance(mUid)
        fragments.add(mSpecialFragment!!)
        fragments.add(SupporterFragment.newInstance(mUid))
        findViewById<ViewPager2>(R.id.viewpager).adapter = BaseFragmentPagerAdapter2(this, fragments)

        val titleAdapter = MemberLikeNavigatorAdapter(titles)
        titleAdapter.registerViewPager(findViewById<ViewPager2>(R.id.viewpager))

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = titleAdapter
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        findViewById<ViewPager2>(R.id.viewpager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Page 0 (Special) is the only page that shows the right-hand info icon; any other
            // page hides it.
            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
                if (position == 0) {
                    findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)
            }
        })
        // Runs after the callback is registered, so a jump to another page can update the
        // indicator and icon. ViewPager2 clamps the index to the adapter's range, so for example a
        // tab of 5 lands on page 1.
        findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(tab, false)

        findViewById<RtlImageView>(R.id.iv_left).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_apply_special).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_extend).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_special_back).setOnClickListener(this)
    }

    /**
     * For another user's screen the data is stored but the backpack entry and its red dot are left
     * as laid out.
     */
    fun refreshBackView(data: SecondaryProfileJson) {
        mData = data
        if (isSelf == true) {
            if (data.is_show_rl_backpack == true) {
                findViewById<FrameLayout>(R.id.fl_special_back).visibility = View.VISIBLE
                if (data.rl_card_red_dot == true) {
                    findViewById<FilletTextView>(R.id.tv_special_back_red).visibility = View.VISIBLE
                } else {
                    findViewById<FilletTextView>(R.id.tv_special_back_red).visibility = View.GONE
                }
            } else {
                findViewById<FrameLayout>(R.id.fl_special_back).visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        // The footer text is a shared static value, so it is set while this screen is resumed and
        // cleared again in onPause.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(com.global.resource.R.string.No_more_data)
        super.onResume()
    }

    /**
     * Does nothing if the Special fragment was never created.
     */
    fun refreshData() {
        mSpecialFragment?.getData()
    }

    override fun onPause() {
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        super.onPause()
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        // Clicks pass through only when FastClickUtils reports true; otherwise the tap is dropped.
        if (FastClickUtils.isFastClick()) {
            // Each branch matches the clicked view against the view found by id, not against the
            // id itself.
            when (v) {
                findViewById<RtlImageView>(R.id.iv_left) -> {
                    onBackPressedDispatcher.onBackPressed()
                }
                findViewById<ImageView>(R.id.iv_right) -> {
                    val url = LiveConfig.getLiveConfig().web_url_config?.info_relation_url
                    SchemeUtils.openActivityByUrl(this, url)
                }
                findViewById<AppCompatTextView>(R.id.tv_apply_special) -> {
                    val url = mData?.invite_url
                    val obj = JSONObject()
                    // The target id is added only when isSelf is exactly false; a null isSelf also
                    // leaves the JSON empty.
                    if (isSelf == false) {
                        obj.put("target_mid", mUid)
                    }
                    SchemeUtils.openActivityByUrl(this, url, null, null, obj)
                }
                findViewById<AppCompatTextView>(R.id.tv_extend) -> {
                    // Loads the current list for "my" and mUid; the subscription is bound to the
                    // activity lifecycle, and results are delivered on the main thread.
                    liveApi.privilegeStoreList("my", null, mUid).mainThread().compose(this.bindUntilEvent()).progressSubscribe({ relationListJson ->
                        var relationExtendBean: RelationCardsJson? = null
                        // Picks the first card whose type is 100. return@let leaves the scan as
                        // soon as it is found.
                        relationListJson?.relation_cards?.let {
                            it.forEach { item ->
                                if (item?.type == 100) {
                                    relationExtendBean = item
                                    return@let
                                }
                            }
                        }
                        // If no card of type 100 exists, no sheet is shown and the click has no
                        // visible effect.
                        relationExtendBean?.let {
                            RelationSpecialExtendSheet(this@SpecialActivity).also { relationSheet ->
                                relationSheet.setData(relationListJson, it, 2)
                                // Operation 1 from the sheet makes the Special fragment fetch its
                                // data again.
                                relationSheet.incRelationCntLimitCallback = { operation ->
                                    if (operation == 1) {
                                        refreshData()
                                    }
                                }
                                relationSheet.showOption()
                            }
                        }
                    })
                }
                findViewById<FrameLayout>(R.id.fl_special_back) -> {
                    // The red dot is hidden locally right away. It returns only if a later
                    // refreshBackView call brings rl_card_red_dot as true.
                    findViewById<FilletTextView>(R.id.tv_special_back_red).visibility = View.GONE
                    SchemeUtils.openActivityByUrl(this, mData?.rl_card_backpack_url)
                }
            }
        }
    }

    companion object {
        const val KEY_TAB = "tab"
        const val KEY_UID = "uid"
        const val KEY_FROM = "from"

        @JvmStatic
        fun open(context: Context, tab: Int = 0, memberUid: Long?, from: String? = null) {
            val intent = Intent(context, SpecialActivity::class.java)
            intent.putExtra(KEY_TAB, tab)
            intent.putExtra(KEY_UID, memberUid as Serializable?)
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }
    }
}
