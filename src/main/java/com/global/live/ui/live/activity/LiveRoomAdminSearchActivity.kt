/*
 * Screen for looking up one room member by numeric id and promoting them to admin, then reporting
 * the promotions back to the opening screen. The caller's extras seed the member count and admin
 * limit. Each edit to the search field clears the results and cancels any pending lookup. A search
 * fills the adapter, and tapping a candidate there calls addAdmin. The isLoading and isAdding
 * flags keep a search and a promotion from overlapping, and the result intent is written only once
 * at least one member has been promoted.
 */
package com.global.live.ui.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MemberDataJson
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.room.databinding.ActivityLiveRoomAdminSearchBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.LiveRoomAdminCandidateAdapter
import com.solvevio.util.AndroidPlatformUtil
import rx.Subscription

class LiveRoomAdminSearchActivity : BaseParent2Activity() {

    private val roomApi: RoomApi by lazy { RoomApi() }
    private lateinit var adapter: LiveRoomAdminCandidateAdapter
    /**
     * Kept so that a new search or any edit can cancel the pending lookup before its results reach
     * the list.
     */
    private var searchRequest: Subscription? = null
    private var isLoading = false
    private var isAdding = false
    private var memberCount = 0
    private var adminLimit = 0
    /**
     * Members promoted on this screen. Because it is a set, promoting the same member twice does
     * not count them twice, and it must be non-empty before updateResult writes anything.
     */
    private val addedMids = mutableSetOf<Long>()

    companion object {
        const val EXTRA_MEMBER_COUNT = "member_count"
        const val EXTRA_ADMIN_LIMIT = "admin_limit"
        const val EXTRA_ADDED_MIDS = "added_mids"

        // No promoted ids are passed in, so each opening of this screen starts with an empty
        // addedMids.
        fun createIntent(context: Context, memberCount: Int, adminLimit: Int): Intent {
            return Intent(context, LiveRoomAdminSearchActivity::class.java)
                .putExtra(EXTRA_MEMBER_COUNT, memberCount)
                .putExtra(EXTRA_ADMIN_LIMIT, adminLimit)
        }
    }

    private lateinit var binding: ActivityLiveRoomAdminSearchBinding
    override fun getViewBinding(): ActivityLiveRoomAdminSearchBinding {
        binding = ActivityLiveRoomAdminSearchBinding.inflate(layoutInflater)
        return binding
    }

    override fun isNeedLec(): View {
        return binding.recyclerView
    }

    override fun initView() {
        // Both default to 0 when the caller leaves them out. A successful search can replace them
        // later.
        memberCount = intent.getIntExtra(EXTRA_MEMBER_COUNT, 0)
        adminLimit = intent.getIntExtra(EXTRA_ADMIN_LIMIT, 0)

        adapter = LiveRoomAdminCandidateAdapter { addAdmin(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.flBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener { search() }
        binding.ivEtClear.setOnClickListener { binding.etSearch.text?.clear() }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Unsubscribing does not fire doOnTerminate, so isLoading is reset here by hand.
            // Otherwise every later search would be blocked.
            override fun afterTextChanged(s: Editable?) {
                binding.ivEtClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                searchRequest?.unsubscribe()
                searchRequest = null
                isLoading = false
                adapter.setData(emptyList())
                getEmptyView()?.hideEmpty()
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                search()
                true
            } else {
                false
            }
        }
        getEmptyView()?.setOnRefreshClick { search() }
        binding.etSearch.requestFocus()
        // The keyboard is opened after a 300 ms delay. By then the screen may already be closing,
        // hence the state check.
        binding.etSearch.postDelayed({
            if (!isFinishing && !isDestroyed) {
                AndroidPlatformUtil.showSoftInput(binding.etSearch, this)
            }
        }, 300)
    }

    private fun search() {
        if (isLoading || isAdding) return
        // The input must parse to a positive number. " 12345 " gives 12345, while "0", "-5", "abc"
        // or blank input returns without any request.
        val mid = binding.etSearch.text.toString().trim().toLongOrNull()?.takeIf { it > 0L } ?: return
        AndroidPlatformUtil.hideSoftInput(this)
        searchRequest?.unsubscribe()
        isLoading = true
        adapter.setData(emptyList())
        getEmptyView()?.showLoading()
        // Null fields in the response keep the previous count and limit. updateResult then
        // rewrites the result so the caller sees the newer numbers for admins already added.
        searchRequest = roomApi.videoAdminCandidates("follow", null, mid)
            .mainThread()
            .compose(bindUntilEvent())
            .doOnTerminate { isLoading = false }
            .progressSubscribe(onNext = { data ->
                adapter.setData(data?.list ?: emptyList())
                memberCount = data?.member_cnt ?: memberCount
                adminLimit = data?.limit ?: adminLimit
                updateResult()
                if (adapter.itemCount == 0) {
                    getEmptyView()?.showEmpty(
                        getString(com.global.resource.R.string.No_Result),
                        com.global.resource.R.drawable.ic_data_empty_1
                    )
                } else {
                    getEmptyView()?.hideEmpty()
                }
            }, onError = {
                getEmptyView()?.showError()
            })
    }

    fun addAdmin(item: MemberDataJson) {
        // Shares the flags with search, so a tap while a lookup or another promotion is running is
        // ignored.
        if (isLoading || isAdding) return
        // role 2 is admin
        if (item.role == 2) return
        // A candidate without an id cannot be promoted.
        val toMid = item.mid ?: return
        isAdding = true
        this.liveEvent("click", "live_admin_add", hashMapOf<String, Any>().apply {
            put("mid", HiyaBase.getMid() ?: 0L)
            put("room_owner_mid", RoomInstance.getInstance().fangzhuId() ?: 0L)
            put("video_session_id", RoomInstance.getInstance().getVideoSessionID() ?: 0L)
            put("to_mid", toMid)
            put("from", "mid_search")
        })
        // Sends the same role value 2 that the check above treats as admin. doOnTerminate releases
        // isAdding on both success and error.
        roomApi.videoAdminUpdate(toMid, 2)
            .mainThread()
            .compose(bindUntilEvent())
            .doOnTerminate { isAdding = false }
            .progressSubscribe({
                adapter.markAdded(toMid)
                // add returns false for an id already in the set, so memberCount grows by one per
                // distinct promoted member.
                if (addedMids.add(toMid)) {
                    memberCount++
                }
                updateResult()
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.md5_46aedb691da08049da194a4802d8c27c)
            }, this)
    }

    private fun updateResult() {
        // Until a promotion succeeds, no result is set, and the caller gets the activity's default
        // result.
        if (addedMids.isEmpty()) return
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(EXTRA_ADDED_MIDS, addedMids.toLongArray())
                .putExtra(EXTRA_MEMBER_COUNT, memberCount)
                .putExtra(EXTRA_ADMIN_LIMIT, adminLimit)
        )
    }

    override fun onDestroy() {
        // The keyboard is hidden before teardown so it does not stay open over the previous
        // screen.
        AndroidPlatformUtil.hideSoftInput(this)
        super.onDestroy()
    }
}
