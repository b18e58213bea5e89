/*
 * Shows a header for a union chat list: counters taken from a MissionChatUnionMidDataJson, a
 * summon banner whose text and click action depend on summon_status, and a row of four filter
 * tabs. setData fills the counters and draws the banner. For statuses 2 and 3, updateSummonText
 * redraws the text every second through a cached runnable while counting down a field inside
 * mData. When that count reaches zero, it asks the listener to refresh. Tab clicks go through
 * onClick, updateSelectState and updateType, which keep mSelectTag and each item view in step and
 * report the numeric type from tagMap. Pending runnables are removed on detach.
 */
package com.global.live.ui.live.widget

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.base.json.live.MissionChatUnionMidDataJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.replaceSpan
import com.global.base.utils.span.replaceSpanFirst
import com.global.base.utils.span.replaceSpanLast
import com.global.live.app.databinding.LayoutUnionChatReceptionHeaderBinding
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.sheet.NewUserJoinUnionGuideSheet
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.OpenRoomUtils
import com.global.resource.R
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ChatUnionReceptionHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Current tab tag. It stays empty until addTabView selects the first tab, and getSelectType
     * maps any tag not in tagMap, including the empty one, to 0.
     */
    var mSelectTag: String = ""
    val mBinding: LayoutUnionChatReceptionHeaderBinding =
            LayoutUnionChatReceptionHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Maps each tab tag to the numeric type that is reported to IListener and accepted by
     * setSelectType.
     */
    val tagMap = mapOf(
            "all" to 0,
            "connect" to 1,
            "invite" to 2,
            "paid" to 3
    )
    var mListener: IListener? = null
    var mData: MissionChatUnionMidDataJson? = null
    /**
     * Both runnables are created once by their getters, so removeCallbacks receives the same
     * instance that was posted.
     */
    private var refreshRunnable: Runnable? = null
    private var timeDownRunnable: Runnable? = null

    /**
     * The init block runs after the property initializers, so mListener is still null while
     * addTabView selects the first tab, and no onTypeSelect is sent at that point.
     */
    init {
        addTabView()
        mBinding.clHeaderView.setOnClickListener {
            mData?.url?.let {
                SchemeUtils.openActivityByUrl(context, it)
            }
        }
        // Statuses 1 and 3 open the summon room, while 2 and 4 only show a toast. Any other or
        // missing status does nothing.
        mBinding.llSummonLayout.setOnClickListener {
            when (mData?.summon_info?.summon_status) {
                1 -> {
                    jumpToRoom()
                }
                2 -> {
                    ToastUtil.showLENGTH_SHORT_CENTER(R.string.md5_3563bf5d91c059e6b3191cb105e6cd68)
                }
                3 -> {
                    jumpToRoom()
                }
                4 -> {
                    ToastUtil.showLENGTH_SHORT_CENTER(R.string.md5_5ad01fd246a4dacf2baa3b12ec6b7806)
                }
                else -> {}
            }

        }
    }

    fun getHeaderView(): View = mBinding.clHeaderView

    fun hideTabs() {
        mBinding.llTab.visibility = View.GONE
    }

    /**
     * A null data keeps the previous mData and counters but still hides the summon banner, because
     * the check below reads data rather than mData. Missing counter values show as 0.
     */
    fun setData(data: MissionChatUnionMidDataJson?) {
        data?.let {
            mData = it
            mBinding.tvRank.text = (it.rank ?: 0).toString()
            mBinding.tvGold.text = (it.period_income ?: 0L).toString()
            mBinding.tvReceptionComplete.text = (it.invite_num ?: 0).toString()
            mBinding.tvReceptionInstant.text = (it.paid_num ?: 0).toString()
        }
        // Drops a pending countdown tick before setSummonText may post a new one, so repeated
        // setData calls don't produce two ticks per second.
        timeDownRunnable?.let {
            removeCallbacks(it)
        }

        if (data?.summon_info != null) {
            mBinding.llSummonLayout.visibility = View.VISIBLE
            setSummonText()
        } else {
            mBinding.llSummonLayout.visibility = View.GONE
        }
        checkGuide()
    }

    /**
     * Statuses 1 and 4 set fixed text and start no timer. Statuses 2 and 3 hand the text to
     * updateSummonText, which starts the countdown.
     */
    private fun setSummonText() {
        mData?.summon_info?.let { info ->
            when (info.summon_status) {
                1 -> {
                    mBinding.tvChatHeaderMsg.text = StringProtoUtil.getString("md5_d571f903fe25e4c75bea446e0c0ddea9")
                    mBinding.tvChatHeaderMsg.setTextColor(ColorUtils.parseColor("#252525"))
                    mBinding.llSummonLayout.setBackgroundColor(ColorUtils.parseColor("#EEE9FF"))
                }
                2 -> {
                    mBinding.tvChatHeaderMsg.setTextColor(ColorUtils.parseColor("#252525"))
                    updateSummonText(info.summon_status)
                    mBinding.llSummonLayout.setBackgroundColor(ColorUtils.parseColor("#EBEBEB"))
                }
                3 -> {
                    mBinding.llSummonLayout.setBackgroundColor(ColorUtils.parseColor("#FFE8FA"))
                    mBinding.tvChatHeaderMsg.setTextColor(ColorUtils.parseColor("#252525"))
                    updateSummonText(info.summon_status)
                }
                4 -> {
                    mBinding.llSummonLayout.setBackgroundColor(ColorUtils.parseColor("#EBEBEB"))
                    mBinding.tvChatHeaderMsg.setTextColor(ColorUtils.parseColor("#7A8396"))
                    mBinding.tvChatHeaderMsg.text = resources.getString(R.string.md5_590f6fef27d93b687b11cb7dacb5ec31)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Shows the guide sheet only while the preference flag is true (it defaults to true), then
     * stores false. The work is posted to the view's queue rather than run inline. The context
     * must be an Activity, or the cast throws.
     */
    private fun checkGuide() {
        val pre = AppInstances.getCommonPreference()
        if (pre.getBoolean("key_agency_head_guide", true)) {
            post {
                NewUserJoinUnionGuideSheet(context as Activity, 2,
                        false, mBinding.clHeaderView).showOption()
                AppInstances.getCommonPreference().edit().putBoolean("key_agency_head_guide", false).apply()
            }
        }

    }

    /**
     * One countdown tick: it renders the remaining seconds, writes the value minus one back into
     * mData's summon_info (the same object passed to setData), and posts itself again after 1000
     * ms. Once the value is 0, it shows 00:00 and posts the refresh runnable instead. For example,
     * 2 shows 00:02, then 00:01, then 00:00, and onRefresh runs one second later. Negative values
     * are treated as 0.
     */
    private fun updateSummonText(summon_status: Int?) {
        when (summon_status) {
            2 -> {
                val time = mData?.summon_info?.summon_freeze_countdown ?: 0L
                val rTime = max(time, 0L)
                val timeString = getTimeText(rTime)
                val textString: String = resources.getString(R.string.md5_602c6015dc150caa2e7cd4982b0e9031, timeString)
                val timeBuilder = SpannableStringBuilder(textString)
                timeBuilder.replaceSpan(timeString) {
                    ColorSpan("#9226FE")
                }
                mBinding.tvChatHeaderMsg.text = timeBuilder
                if (rTime > 0) {
                    mData?.summon_info?.summon_freeze_countdown = rTime - 1
                    postDelayed(getTimeDownRunnable(), 1000)
                } else {
                    postDelayed(getRefreshRunnable(), 1000)
                }
            }
            3 -> {
                val number = mData?.summon_info?.summon_people
                val string = number.toString()
                val timeNumber = mData?.summon_info?.summon_end_countdown ?: 0L
                val timeRested = max(timeNumber, 0L)
                val timeString = getTimeText(timeRested)

                // The people count and the time receive separate spans: replaceSpanFirst is used
                // for the count and replaceSpanLast for the time.
                val countDownString = resources.getString(R.string.md5_5815e6eeb961fcda197382e76c2cee82, string, timeString)
                val timeBuilder = SpannableStringBuilder(countDownString)
                timeBuilder.replaceSpanFirst(string) {
                    ColorSpan("#9226FE")
                }
                timeBuilder.replaceSpanLast(timeString) {
                    ColorSpan("#9226FE")
                }
                mBinding.tvChatHeaderMsg.text = timeBuilder
                if (timeRested > 0) {
                    mData?.summon_info?.summon_end_countdown = timeRested - 1
                    postDelayed(getTimeDownRunnable(), 1000)
                } else {
                    postDelayed(getRefreshRunnable(), 1000)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Formats seconds as mm:ss. The % 60 drops whole hours, so 3725 seconds gives "02:05".
     * Locale.ENGLISH keeps ASCII digits whatever the device locale.
     */
    private fun getTimeText(time: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(time) % 60
        val second = time % 60
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, second)
    }

    /**
     * 添加筛选 tab
     */
    private fun addTabView() {
        // The fourth tab takes its title from StringProtoUtil instead of a resource id.
        val tabs = arrayOf(
                TabBean(R.drawable.ic_chat_filter_all_unselect,
                        R.drawable.ic_chat_filter_reception_all,
                        R.string.md5_628fd92a9d7337bba486893658c52d52,
                        "all"),
                TabBean(R.drawable.ic_chat_filter_ing_unselect,
                        R.drawable.ic_chat_filter_reception_ing,
                        R.string.md5_b04f6b68feed31ac9fdc37f0a1680873,
                        "connect"),
                TabBean(R.drawable.ic_chat_filter_union_unselect,
                        R.drawable.ic_chat_filter_union,
                        R.string.md5_4438851a3e9c783c6567daa5356cdaf9,
                        "invite"),
                TabBean(R.drawable.ic_chat_filter_received_unselect,
                        R.drawable.ic_chat_filter_reception_received,
                        titleString = StringProtoUtil.getString("md5_95058ad7a739fa973fe1c1d53966437e"),
                        tag = "paid")
        )
        // A zero-width view with weight 1 goes between tabs, spreading them evenly across llTab.
        // No spacer follows the last tab.
        tabs.forEachIndexed { index, bean ->
            val filterItemView = ChatUnionReceptionHeaderFilterItemView(context, data = bean)
            filterItemView.setOnClickListener(this)
            mBinding.llTab.addView(filterItemView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            if (index != tabs.lastIndex) {
                val emptyView = View(context)
                val emParams = LinearLayout.LayoutParams(0, 1)
                emParams.weight = 1f
                mBinding.llTab.addView(emptyView, emParams)
            }
            // Marks the first tab selected while building, then sets mSelectTag from the item's
            // data tag.
            if (index == 0) {
                updateSelectState(filterItemView)
                mSelectTag = filterItemView.data.tag
            }
        }
    }

    /**
     * 更新选中状态
     */
    private fun updateSelectState(selectView: View) {
        // Compares against the view's View tag, not its TabBean, and clicking the already selected
        // tab does nothing. A tag that isn't a String skips updateType but still notifies the
        // listener.
        if (mSelectTag != selectView.tag) {
            if (selectView is ChatUnionReceptionHeaderFilterItemView) {
                val tag = selectView.tag
                if (tag is String) {
                    updateType(tag)
                }
                mListener?.onTypeSelect(mData, getSelectType())
            }
        }
    }

    /**
     * Stores the tag and lets every item view in llTab update its own state. Spacer views are
     * skipped by the type check.
     */
    private fun updateType(tag: String) {
        mSelectTag = tag
        for (index in 0 until mBinding.llTab.childCount) {
            val selectView = mBinding.llTab.getChildAt(index)
            if (selectView is ChatUnionReceptionHeaderFilterItemView) {
                selectView.updateSelectState(tag)
            }
        }
    }

    /**
     * Selects the tab whose number equals tagValue without calling the listener. An unknown value
     * changes nothing.
     */
    fun setSelectType(tagValue: Int) {
        for (key in tagMap.keys) {
            val v = tagMap[key]
            if (v != null && v == tagValue) {
                updateType(key)
                break
            }
        }
    }

    fun getSelectType(): Int {
        val v = tagMap[mSelectTag]
        return v ?: 0
    }

    /**
     * The label comes from either titleID or titleString. The tag must be a key in tagMap for
     * getSelectType to report it.
     */
    data class TabBean(var defaultIconID: Int, var selectIconID: Int, var titleID: Int? = null, val tag: String, var titleString: String? = null)

    override fun onClick(v: View?) {
        v?.let {
            updateSelectState(it)
        }
    }

    /**
     * Removes both pending runnables so that no tick or refresh runs after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        timeDownRunnable?.let {
            removeCallbacks(it)
        }
        refreshRunnable?.let {
            removeCallbacks(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Does nothing without a room id. When summon_url is present, it is passed as deeplink_scheme
     * in the extra JSON.
     */
    private fun jumpToRoom() {
        val roomId = mData?.summon_info?.summon_room_id
        if (roomId != null) {
            val extra = JSONObject()
            mData?.summon_info?.summon_url?.let {
                extra.put("deeplink_scheme", it)
            }
            OpenRoomUtils.openRoom(context, missionId = roomId, extra = extra)
        }
    }

    /**
     * Created once and reused, so setData and onDetachedFromWindow can cancel it by reference.
     * Each run re-reads summon_status, so a status change in mData switches or stops the
     * countdown.
     */
    private fun getTimeDownRunnable(): Runnable {
        if (timeDownRunnable == null) {
            timeDownRunnable = object : Runnable {
                override fun run() {
                    updateSummonText(mData?.summon_info?.summon_status)
                }
            }
        }
        return timeDownRunnable!!
    }

    /**
     * Its run only forwards to mListener.onRefresh, so nothing happens when no listener is set.
     */
    private fun getRefreshRunnable(): Runnable {
        if (refreshRunnable == null) {
            refreshRunnable = object : Runnable {
                override fun run() {
                    mListener?.onRefresh()
                }
            }
        }
        return refreshRunnable!!
    }

    /**
     * onTypeSelect receives the current mData and the number from tagMap after a tab click.
     * onRefresh is called once a countdown reaches zero.
     */
    interface IListener {
        fun onTypeSelect(selectData: MissionChatUnionMidDataJson?, selectType: Int)
        fun onRefresh()
    }
}
