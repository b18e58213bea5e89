/*
 * Shows a country or region picker whose chosen FlagJson goes back to the caller under the
 * "kRegionCode" extra. open() packs the title, source, language and detected country into the
 * Intent, and initView() reads them back, wires the indexed list, the search fragment and back
 * handling, then calls startConfig(). A non-empty source loads a recommended list that shows only
 * the hot entries, plus a "more" button that later adds the full list; without one, the regular
 * flag list fills both the hot header and the full list. In "select_lan" mode a pick must first be
 * confirmed in a dialog and accepted by the server before the result is set.
 */
package com.global.live.ui.picker

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.FlagDataJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.base.utils.setMargin
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.event.CorrectCountryEvent
import com.global.live.ui.picker.indexablerv.SimpleHeaderAdapter
import com.global.live.widget.GLAlertDialog
import kotlinx.android.synthetic.main.activity_select_country.*
import org.greenrobot.eventbus.EventBus

class SelectCountryV1Activity : BaseActivity() {

    /**
     * Main list adapter; it holds either the hot entries or the full list, and the search fragment
     * is bound to whichever was set last.
     */
    lateinit var adapter: CountryAdapter

    private var mFrom: String? = null

    /**
     * Header section above the list; setMoreCountryData() removes and replaces it, so it is
     * checked with isInitialized before removal.
     */
    lateinit var hotAdapter: SimpleHeaderAdapter<FlagJson>

    lateinit var mSearchFragment: SearchCountryFragment

    /**
     * Last non-empty response, kept so the "more" button can rebuild the header and full list
     * without another request.
     */
    private var mCountryData: FlagDataJson? = null

    private var mLanguage: String? = null

    //检测的当前国家
    private var mDetectCountry: Long? = null

    private val accountApi: AccountApi by lazy {
        AccountApi()
    }

    companion object {
        /**
         * 去设置常驻城市
         * @param topic 头部标题
         * @param from 从哪个页面跳转过去  select_lan：选择语言
         * @param language 语言
         * @param detectCountry 检测到当前国家
         */
        @JvmStatic
        fun open(
            activity: Activity, topic: String,
            launcher: ActivityResultLauncher<Intent>? = null,
            from: String? = null,
            language: String? = null,
            detectCountry: Long? = null
        ) {
            val intent = Intent(activity, SelectCountryV1Activity::class.java)
            intent.putExtra("title", topic)
            intent.putExtra("from", from)
            intent.putExtra("language", language)
            intent.putExtra("detect_country", detectCountry)
            // With a launcher the caller receives the RESULT_OK or RESULT_CANCELED set below; with
            // plain startActivity the result is dropped.
            if (launcher != null) {
                launcher.launch(intent)
            } else
                activity.startActivity(intent)
        }
    }

    override fun getLayoutResId() = R.layout.activity_select_country

    override fun initView() {
        setBackPressedCallback {
            // Back first closes an open search fragment and leaves the screen only when the search
            // is already hidden.
            if (!mSearchFragment.isHidden) {
                supportFragmentManager.beginTransaction().hide(mSearchFragment).commit()
            } else {
                dispatchBackPressedToDefault()
            }
        }
        val topic = intent.getStringExtra("title")
        mFrom = intent.getStringExtra("from")
        mLanguage = intent.getStringExtra("language")
        // getLongExtra gives 0 when the extra is missing or was put as null, so after this line
        // mDetectCountry is 0, never null.
        mDetectCountry = intent.getLongExtra("detect_country", 0)

        // The 40dp bottom margin leaves room for the fl_more button and is set back to 0 when that
        // button is clicked.
        if (mFrom.orEmpty().isNotEmpty()) {
            indexLayout.setMargin(bottom = 40.dp.toInt())
        }
        fl_more.visibility = if (mFrom.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        titleView.setTitleMsg(topic)

        indexLayout.setLayoutManager(LinearLayoutManager(this))
        indexLayout.setCompareMode(2)
        adapter = CountryAdapter(this)
        indexLayout.setAdapter(adapter)
        //设置Overlay显示在RecycleView的中间
        indexLayout.setOverlayStyle_Center()
        // Only entries with a positive region_code are accepted; taps on anything else do nothing.
        adapter.setOnItemContentClickListener { view, originalPosition, currentPosition, entity ->
            if (entity != null && entity.region_code > 0) {
                val intent = Intent()
                intent.putExtra("kRegionCode", entity)
                // Only the exact value "select_lan" asks for confirmation; any other source,
                // including other non-empty ones, returns the pick at once.
                if (mFrom == "select_lan") {
                    // A null country name becomes an empty string in the dialog text.
                    val contrySelect = (entity as FlagJson).country ?: ""
                    GLAlertDialog.Builder(this)
                        .setMessage(
                            getString(
                                com.global.resource.R.string.Newbie_change_hometown_confirm,
                                contrySelect
                            )
                        )
                        .setConfirm(com.global.resource.R.string.Hiya_effect_level_confirm) {
                            // In select_lan mode the result is set and the screen closes only
                            // after the server accepts the new hometown. On failure it stays open.
                            this.updateMemberCountry(entity)
                        }.show()
                } else {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // The search fragment comes from the layout and starts hidden; the back callback above
        // depends on this hidden state.
        mSearchFragment =
            supportFragmentManager.findFragmentById(R.id.search_fragment) as SearchCountryFragment
        supportFragmentManager.beginTransaction().hide(mSearchFragment).commit()
        titleView.setLeftClickListener {
            // Leaving by the title arrow reports RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // startConfig() also runs from the empty view's refresh click, so a failed load can be
        // retried.
        startConfig()
        emptyView?.apply {
            setOnRefreshClick {
                startConfig()
            }
        }
        fl_more.setOnClickListener {
            indexLayout.setMargin(bottom = 0)
            setMoreCountryData()
            fl_more.visibility = View.GONE
            liveEvent("click", "hometown_more")
        }
        liveEvent(
            "show",
            if (mFrom.orEmpty().isNotEmpty()) "select_hometown_confirm" else "select_residence_confirm"
        )
    }

    private fun startConfig() {
        emptyView?.showLoading()
        if (mFrom.orEmpty().isNotEmpty()) {
            getRecFlagData(mFrom.orEmpty())
        } else {
            getNormalFlagData()
        }
    }

    private fun getNormalFlagData() {
        accountApi.flagList.mainThread().progressSubscribe({
            // The empty state shows only when both list and hot_list are null or empty; if either
            // has entries the data is kept and shown.
            if (it?.list.isNullOrEmpty() && it?.hot_list.isNullOrEmpty()) {
                emptyView?.showEmpty()
            } else {
                mCountryData = it
                emptyView?.hideEmpty()
                setData(it)
            }
        }) { emptyView?.showError() }
    }

    private fun getRecFlagData(from: String) {
        accountApi.getRecFlagList(from, mLanguage, mDetectCountry).mainThread()
            .progressSubscribe({
                if (it?.list.isNullOrEmpty() && it?.hot_list.isNullOrEmpty()) {
                    emptyView?.showEmpty()
                } else {
                    mCountryData = it
                    emptyView?.hideEmpty()
                    setHotCountryData(it)
                }
            }) { emptyView?.showError() }
    }

    //只设置topList, mFrom不为空走这里
    private fun setHotCountryData(flagDataJson: FlagDataJson) {
        // In this mode the header gets no index letter and an empty list; the hot entries go into
        // the main adapter instead, so they show as the body of the list.
        hotAdapter = SimpleHeaderAdapter(
            adapter, null,
            StringProtoUtil.getString("md5_dcb376e07a2a9809a14fe4814466b2a2"),
            mutableListOf()
        )
        indexLayout.addHeaderAdapter(hotAdapter)
        // The search fragment is bound in the callback, so searching covers the same hot entries
        // the list shows.
        adapter.setData(flagDataJson.hot_list) {
            mSearchFragment.bindData(flagDataJson.hot_list)
        }
    }

    //设置topList 和 totalList
    private fun setData(flagDataJson: FlagDataJson) {
        // The "#" index and the popular-countries title are set only when hot_list has entries, so
        // an empty hot list adds no visible header.
        hotAdapter = SimpleHeaderAdapter(
            adapter,
            if (!flagDataJson.hot_list.isNullOrEmpty()) "#" else null,
            if (!flagDataJson.hot_list.isNullOrEmpty()) getString(com.global.resource.R.string.Popular_country_or_region) else null,
            flagDataJson.hot_list ?: mutableListOf()
        )
        indexLayout.addHeaderAdapter(hotAdapter)

        // With a non-empty source the full list is not set here; it appears only after the "more"
        // button runs setMoreCountryData().
        if (mFrom.orEmpty().isNotEmpty()) return

        setAllCountryData()
    }

    private fun setMoreCountryData() {
        //移除热门国家/地区
        if (::hotAdapter.isInitialized) indexLayout.removeHeaderAdapter(hotAdapter)
        hotAdapter = SimpleHeaderAdapter(
            adapter,
            if (!mCountryData?.hot_list.isNullOrEmpty()) "#" else null,
            if (!mCountryData?.hot_list.isNullOrEmpty()) StringProtoUtil.getString("md5_dcb376e07a2a9809a14fe4814466b2a2") else null,
            mCountryData?.hot_list ?: mutableListOf()
        )
        indexLayout.addHeaderAdapter(hotAdapter)
        // This replaces the hot entries in the main adapter with the full list kept in
        // mCountryData.
        setAllCountryData()
    }

    //全部国家
    private fun setAllCountryData() {
        adapter.setData(mCountryData?.list) {
            // A null mCountryData passes null to both the adapter and the search fragment.
            mSearchFragment.bindData(mCountryData?.list)
        }
    }

    override fun isNeedLec(): View = indexLayout

    /**
     * Runs only after the confirm dialog in "select_lan" mode; bindUntilEvent() ties the request
     * to this screen's lifecycle.
     */
    private fun updateMemberCountry(entity: FlagJson) {
        accountApi.updateMemberCountry(
            0,
            entity.region_code,
            entity.country,
            "popup"
        ).mainThread()
            .compose(bindUntilEvent()).subscribe({
                // The cached user info is updated locally after success so other screens read the
                // new hometown without refetching; further hometown changes are also marked as not
                // allowed.
                AccountManager.getInstance().userInfo.apply {
                    allow_update_hometown = false
                    flag = entity
                    hometown_country_name = entity.country
                }
                // Other screens that subscribe to CorrectCountryEvent get the change before this
                // screen closes.
                EventBus.getDefault().post(CorrectCountryEvent(true))
                setResult(Activity.RESULT_OK, Intent().putExtra("kRegionCode", entity))
                finish()
            }, {})
    }
}
