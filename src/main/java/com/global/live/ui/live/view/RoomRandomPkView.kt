/*
 * Builds a live-room PK panel that loads the PK invite list into RoomPKInviteAdapter, starts
 * random matches, toggles whether invites are accepted, and looks up one room by numeric id so it
 * can be invited. Each server call goes through progressSubscribe, bound to the context's
 * lifecycle, and successful match or invite calls invoke `function`. The host reports keyboard
 * changes to onSoftInputVisibilityChanged. The view then works out how far to push the sheet up,
 * from keyboardVisible, lastSoftInputHeight and lastAppliedOffset, and reports it through
 * onSheetOffsetChange. The context must be an Activity, because several casts depend on it.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.RoomJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.ViewRoomRandomPkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.RoomPKInviteAdapter
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet
import com.solvevio.common.ErrorMessageException
import com.solvevio.network.ClientErrorException
import com.solvevio.util.AndroidPlatformUtil

/**
 * `function` runs after a random match starts, after an invite succeeds, and on the adapter's
 * callback. `setAcceptPk` receives the accept-invite toggle state after the list loads and after a
 * successful setting update.
 */
class RoomRandomPkView(context: Context, val function: () -> Unit, val setAcceptPk: (Boolean) -> Unit) : FrameLayout(context), View.OnClickListener {
    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
     */
    private val mBinding = ViewRoomRandomPkBinding.inflate(LayoutInflater.from(context), this, true)
    private val roomApi: RoomApi by lazy {
        RoomApi()
    }
    var adapter: RoomPKInviteAdapter? = null
    /**
     * Keyboard height the current offset was computed for; it is reset to 0 on hide, so the next
     * show always recomputes.
     */
    private var lastSoftInputHeight = 0
    /**
     * Offset currently reported to the host. It is added back when measuring so the shift already
     * applied is cancelled out.
     */
    private var lastAppliedOffset = 0
    private var keyboardVisible = false

    /** Pk 搜索框是否有焦点，由 EditText 焦点监听更新 */
    private var pkSearchFocused = false

    /** sheet 偏移回调，参数为需要上推的偏移量（0 表示复位） */
    var onSheetOffsetChange: ((Int) -> Unit)? = null

    init {
        // The unchecked cast throws if the view is created with a non-Activity context.
        adapter = RoomPKInviteAdapter(context as Activity) {
            function()
        }
        mBinding.refreshLayout.setAdapter(adapter)
        // Pull-to-refresh and load-more are off, so the list reloads only through getList, for
        // example from tvRefresh.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        setViewClick()
        getList(true)

        val colors = intArrayOf(
            Color.parseColor("#FA3E62"),
            Color.parseColor("#9B3DF9"),
            Color.parseColor("#3E7EE2"),
        )
        mBinding.llMatch.filletViewModel.setColors(colors)
    }

    fun setAcceptInviteSelected(selected: Boolean) {
        mBinding.imAcceptInvite.isSelected = selected
    }

    private fun setViewClick() {
        mBinding.speedDating.setOnClickListener(this)
        mBinding.imAcceptInvite.setOnClickListener(this)
        mBinding.tvPkSearch.setOnClickListener(this)
        mBinding.tvRefresh.setOnClickListener(this)
        mBinding.etPkSearch.setOnFocusChangeListener { _, hasFocus ->
            pkSearchFocused = hasFocus
        }
        mBinding.etPkSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPk()
                // Clearing focus sets pkSearchFocused to false, so any posted applySheetOffset
                // then returns early.
                AndroidPlatformUtil.hideSoftInput(context as Activity)
                mBinding.etPkSearch.clearFocus()
                true
            } else false
        }
        mBinding.pkSearchResultView.setOnPkClickListener { room ->
            invitePk(room)
        }
    }

    /** 键盘可见性变化时调用：键盘显示时根据 Pk 搜索区域位置上推 sheet，键盘隐藏时复位 */
    fun onSoftInputVisibilityChanged(visible: Boolean, softInputHeight: Int) {
        if (visible && softInputHeight > 0) {
            // 仅当 Pk 搜索框有焦点时才响应键盘
            val searchHasFocus = isPkSearchFocused()
            if (searchHasFocus) {
                keyboardVisible = true
                // Recomputes only for a new keyboard height or when no offset has been applied
                // yet, which avoids repeat work when the same height is reported again.
                if (softInputHeight != lastSoftInputHeight || lastAppliedOffset <= 0) {
                    lastSoftInputHeight = softInputHeight
                    // post 之后再根据 getLocationOnScreen 计算 offset
                    mBinding.llPkSearch.post { applySheetOffset(softInputHeight) }
                }
            }
        } else {
            // Any hide, or a show with zero height, clears the keyboard state and restores the
            // sheet.
            keyboardVisible = false
            lastSoftInputHeight = 0
            resetSheetOffset()
        }
    }

    /** 恢复 sheet 为正常位置（偏移归零） */
    fun resetSheetOffset() {
        // Notifies the host only when an offset is actually in effect, so repeated hides cause no
        // callbacks.
        if (lastAppliedOffset != 0) {
            lastAppliedOffset = 0
            onSheetOffsetChange?.invoke(0)
        }
    }

    /**
     * 计算并应用 sheet 偏移，使 Pk 搜索区域底部（另留 8dp）位于键盘上方
     */
    private fun applySheetOffset(softInputHeight: Int) {
        // Re-checks state because the keyboard may have closed or focus moved between posting and
        // running.
        if (!keyboardVisible || !isPkSearchFocused()) return
        val screenHeight = UIUtils.getScreenHeight()
        val imeTop = screenHeight - softInputHeight
        val loc = IntArray(2)
        mBinding.llPkSearch.getLocationOnScreen(loc)
        // 加回已应用的偏移，得到未偏移时的位置
        val pkSearchTopInSheetCoord = loc[1] + mBinding.llPkSearch.height + lastAppliedOffset
        val imeTopInSheetCoord = imeTop + lastAppliedOffset
        // lastAppliedOffset appears in both terms and cancels out, so the gap is the search area's
        // on-screen bottom minus the keyboard top.
        val currentGap = pkSearchTopInSheetCoord - imeTopInSheetCoord
        val padding = UIUtils.dpToPx(8f)
        // Example: screen 2000 and keyboard 800 give imeTop 1200. A search bottom at 1300 with
        // offset 0 gives gap 100, and with 24px padding the needed offset is 124. After the move
        // the bottom is at 1176, the gap is -24, and needed stays 124, so no second callback
        // fires. The lower clamp keeps the offset at 0 when the field is already above the
        // keyboard.
        val neededOffset = (currentGap + lastAppliedOffset + padding).coerceAtLeast(0)
        if (neededOffset != lastAppliedOffset) {
            lastAppliedOffset = neededOffset
            onSheetOffsetChange?.invoke(neededOffset)
        }
    }

    /**
     * 判断 Pk 搜索输入框当前是否拥有焦点
     * 优先用焦点监听维护的 [pkSearchFocused]，若为 false 再用当前 Activity 的 currentFocus 兜底
     */
    private fun isPkSearchFocused(): Boolean {
        // The listener value can lag behind, so the Activity's currentFocus id is checked as a
        // fallback.
        if (pkSearchFocused) return true
        val activity = context as? Activity
        val focused = activity?.currentFocus
        return focused?.id == R.id.et_pk_search
    }

    private fun searchPk() {
        // Blank or non-numeric input returns silently, with no request and no feedback.
        val text = mBinding.etPkSearch.text?.toString()?.trim() ?: ""
        if (text.isEmpty()) return
        val roomId = text.toLongOrNull() ?: return

        progressSubscribe(
            roomApi.searchDirectedInviteRoom(roomId).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)),
            {
                // A null result or a room_id of 0 or less hides the result view instead of showing
                // stale data.
                if (it != null && it.room_id > 0) {
                    mBinding.pkSearchResultView.setData(it)
                    updatePkSearchResultVisibility(isShow = true)
                } else {
                    updatePkSearchResultVisibility(isShow = false)
                }
            },
            context,
            showLoading = false,
            onError = { throwable ->
                showPkSearchError(throwable)
            }
        )
    }

    private fun updatePkSearchResultVisibility(isShow: Boolean) {
        if (isShow) mBinding.pkSearchResultView.show() else mBinding.pkSearchResultView.hide()
        // Any completed search clears an earlier error notice.
        mBinding.tvPkSearchNotice.isVisible = false
    }

    private fun showPkSearchError(throwable: Throwable) {
        // Only these two exception types with a non-blank message produce text. Other errors leave
        // the UI as it was, because of the early return.
        val message = when (throwable) {
            is ClientErrorException, is ErrorMessageException -> throwable.message?.trim()?.takeIf { it.isNotEmpty() }
            else -> null
        }
        message ?: return
        mBinding.pkSearchResultView.hide()
        mBinding.tvPkSearchNotice.text = message
        mBinding.tvPkSearchNotice.isVisible = true
    }

    private fun invitePk(room: RoomJson) {
        progressSubscribe(
            roomApi.invitePk(room.mid, 0, 0, room.room_id).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)),
            {
                // The invite sheet opens only after the server accepts the invite, and `function`
                // is called afterwards.
                context.let { it1 -> LiveBottomInvitePKSheet(it1 as Activity, roomJson = room).showOption() }
                function()
            },
            context
        )
    }

    fun getList(isRefresh: Boolean) {
        // The loading state is shown before the request, and success or failure replaces it.
        showListLoading()
        progressSubscribe(
            roomApi.getInvitePkList(RoomInstance.instance.roomId).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)),
            {
                // A refresh replaces the data. Otherwise only items not already present, by
                // equals, are appended, so repeated pages do not duplicate rows.
                if (isRefresh) {
                    adapter?.setData(it.list)
                } else {
                    it.list?.forEach { ite ->
                        if (adapter?.getData()?.contains(ite) != true) {
                            adapter?.addData(ite)
                        }
                    }
                }
                // accept_pk of 0 means invites are accepted. This is the same encoding
                // updateOkSetting receives below.
                mBinding.imAcceptInvite.isSelected = it.accept_pk == 0
                setAcceptPk(mBinding.imAcceptInvite.isSelected)
                // The empty state is decided from the adapter's data after merging, not from this
                // response alone.
                if (adapter?.getData().isNullOrEmpty()) showListEmpty() else hideListState()
            },
            context,
            isCancelable = false,
            onError = { showListError() }
        )
    }

    private fun showListLoading() {
        mBinding.flListState.visibility = VISIBLE
        mBinding.loadingProgressBar.visibility = VISIBLE
        mBinding.tvEmpty.visibility = GONE
        mBinding.llError.visibility = GONE
    }

    private fun showListEmpty(tip: String = context.getString(com.global.resource.R.string.No_friend_invite)) {
        mBinding.flListState.visibility = VISIBLE
        mBinding.loadingProgressBar.visibility = GONE
        mBinding.tvEmpty.visibility = VISIBLE
        mBinding.tvEmpty.text = tip
        mBinding.llError.visibility = GONE
    }

    private fun showListError(tip: String = context.getString(com.global.resource.R.string.Network_request_failed)) {
        mBinding.flListState.visibility = VISIBLE
        mBinding.loadingProgressBar.visibility = GONE
        mBinding.tvEmpty.visibility = GONE
        mBinding.llError.visibility = VISIBLE
        mBinding.tvError.text = tip
    }

    private fun hideListState() {
        mBinding.flListState.visibility = GONE
    }

    override fun onClick(v: View) {
        // Clicks are handled only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                mBinding.speedDating -> {
                    val map = HashMap<String, Any>()
                    context.liveEvent("click", values = map, pageName = "cross_match_pk")
                    progressSubscribe(
                        roomApi.startRandomPk(RoomInstance.instance.roomId, 0, 0).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)),
                        {
                            function()
                        },
                    )
                }
                mBinding.imAcceptInvite -> {
                    // The toggle flips before the request. requestedSelected captures the intended
                    // state so the error handler can revert it.
                    mBinding.imAcceptInvite.isSelected = !mBinding.imAcceptInvite.isSelected
                    val requestedSelected = mBinding.imAcceptInvite.isSelected
                    val map = HashMap<String, Any?>()
                    map["mid"] = HiyaBase.mid
                    map["status"] = if (mBinding.imAcceptInvite.isSelected) "open" else "close"
                    map["from"] = "party"
                    context.liveEvent("click", "accept_all_invitation", values = map)
                    progressSubscribe(
                        roomApi.updateOkSetting(if (mBinding.imAcceptInvite.isSelected) 0L else 1L).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)),
                        {
                            setAcceptPk(mBinding.imAcceptInvite.isSelected)
                        },
                        onError = {
                            mBinding.imAcceptInvite.isSelected = !requestedSelected
                        },
                    )
                }
                mBinding.tvPkSearch -> {
                    searchPk()
                    // Same steps as the keyboard search action: query, hide the keyboard, then
                    // drop focus so any pending sheet offset is skipped.
                    AndroidPlatformUtil.hideSoftInput(context as Activity)
                    mBinding.etPkSearch.clearFocus()
                }
                mBinding.tvRefresh -> {
                    getList(true)
                }
            }
        }
    }
}
