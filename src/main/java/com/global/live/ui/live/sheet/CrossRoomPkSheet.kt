/*
 * Shows a bottom sheet for cross-room PK that loads the invite list from RoomApi on creation and
 * lets the user start a random match, switch acceptance of invitations, refresh, read the rules,
 * or search a room by number and invite it. List requests go through getList, which switches the
 * sheet among loading, empty, error and hidden states. A search fills pkSearchResultView, and
 * clicking that result calls invitePk, which opens LiveBottomInvitePKSheet and dismisses this
 * sheet. Keyboard changes arrive from outside through onSoftInputVisibilityChanged, and the sheet
 * then moves by translationY so the search box stays above the keyboard; dismiss undoes the move.
 * The companion show opens the sheet only when RoomInstance reports no link-mic and no PK in
 * progress.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.VideoSearchDirectedInviteRoomJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.SheetCrossRoomPkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.CrossRoomPkInviteAdapter
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.solvevio.common.ErrorMessageException
import com.solvevio.network.ClientErrorException
import com.solvevio.util.AndroidPlatformUtil
import kotlin.ranges.coerceAtLeast

class CrossRoomPkSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {
    /**
     * Set in getView, but the init block reads it at once, so the inflation must already have run
     * by the time init starts.
     */
    private lateinit var mBinding: SheetCrossRoomPkBinding
    private val roomApi: RoomApi by lazy { RoomApi() }
    private var adapter: CrossRoomPkInviteAdapter? = null
    /**
     * True only while the keyboard is up for the search field; applySheetOffset checks it so that
     * a posted offset runs as a no-op if the keyboard closed in the meantime.
     */
    private var keyboardVisible = false
    private var pkSearchFocused = false

    /**
     * Help text from the list response, kept only when not blank; null hides ivHelp and makes its
     * click do nothing.
     */
    private var rule: String? = null
    /**
     * Pixels the sheet is currently lifted, applied as a negative translationY; 0 means not
     * lifted.
     */
    private var lastAppliedOffset = 0
    /**
     * Keyboard height the last offset was scheduled for, so repeated reports of the same height do
     * not post again.
     */
    private var lastSoftInputHeight = 0

    override fun getView(): View {
        mBinding = SheetCrossRoomPkBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    init {
        setId(R.id.id_cross_room_pk_sheet)
        val actualActivity = activity
        // Actions taken from an invite row close this sheet through this callback.
        adapter = CrossRoomPkInviteAdapter(actualActivity) { dismiss() }
        adapter?.setEnableLoadMore(false)
        mBinding.rvPkList.layoutManager = LinearLayoutManager(context)
        mBinding.rvPkList.adapter = adapter
        mBinding.llMatch.filletViewModel.setColors(
            intArrayOf("#FA3E62".toColorInt(), "#9B3DF9".toColorInt(), "#3E7EE2".toColorInt())
        )
        // Bottom padding for the navigation bar is set here by hand, and
        // shouldAddNavHeightToPaddingBottom returns false further down.
        mBinding.layoutSheetDialog.setPaddingRelative(0, 0, 0, navHeight)
        // Only the keyboard type changes, so the field can still hold any text; searchPk trims it
        // before sending.
        mBinding.etPkSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        setViewClick()
        // First load runs as a refresh and shows the loading state until the request ends.
        getList(true)
        val paramsHashMap = hashMapOf<String, Any>("from" to 0)
        RoomInstance.instance.putVideoSessionId(paramsHashMap)
        liveEvent(
            context,
            "show",
            "cross_pk_kind",
            paramsHashMap
        )
    }

    private fun setViewClick() {
        mBinding.speedDating.setOnClickListener(this)
        mBinding.imAcceptInvite.setOnClickListener(this)
        mBinding.tvPkSearch.setOnClickListener(this)
        mBinding.tvRefresh.setOnClickListener(this)
        mBinding.ivHelp.setOnClickListener(this)
        mBinding.etPkSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The search button is visible only while the field has non-blank text.
                mBinding.tvPkSearch.isVisible = !s.isNullOrBlank()
            }
        })
        // The focus flag is one of the two checks that isPkSearchFocused combines.
        mBinding.etPkSearch.setOnFocusChangeListener { _, hasFocus ->
            pkSearchFocused = hasFocus
        }
        // The keyboard's search key does the same thing as tapping tvPkSearch; returning true
        // consumes the action, and other actions pass through.
        mBinding.etPkSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPk()
                AndroidPlatformUtil.hideSoftInput(mActivity)
                mBinding.etPkSearch.clearFocus()
                true
            } else {
                false
            }
        }
        // Tapping a search result sends a directed PK invite to that room.
        mBinding.pkSearchResultView.onPkClickListener = { invitePk(it) }
    }

    override fun onClick(v: View) {
        // A click goes ahead only when isFastClick returns true; otherwise it is dropped.
        if (!FastClickUtils.isFastClick()) {
            return
        }
        when (v) {
            mBinding.speedDating -> {
                val paramsHashMap = hashMapOf<String, Any>()
                RoomInstance.instance.putVideoSessionId(paramsHashMap)
                liveEvent(
                    context,
                    "click",
                    "cross_match_pk",
                    paramsHashMap
                )
                // On success the sheet closes; on failure it stays open.
                roomApi.videoStartRandomPk(0).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe {
                        dismiss()
                    }
            }

            mBinding.imAcceptInvite -> {
                // The toggle flips before the request and flips back if the request fails.
                mBinding.imAcceptInvite.isSelected = !mBinding.imAcceptInvite.isSelected
                // The new state is saved so onError can set the toggle back to the state before
                // the tap.
                val requestedSelected = mBinding.imAcceptInvite.isSelected
                val paramsHashMap = hashMapOf<String, Any>(
                    "mid" to (HiyaBase.mid ?: 0L),
                    "status" to if (mBinding.imAcceptInvite.isSelected) "open" else "close",
                    "from" to "live"
                )
                liveEvent(
                    context,
                    "click",
                    "accept_all_invitation",
                    paramsHashMap
                )
                // Selected sends 0L and unselected sends 1L, which matches getList, where
                // accept_pk == 0 selects the toggle.
                roomApi.videoUpdateOkSetting(if (mBinding.imAcceptInvite.isSelected) 0L else 1L)
                    .mainThread().compose(RxLifecycleUtil.bindUntilEvent(context))
                    .progressSubscribe({}, onError = { mBinding.imAcceptInvite.isSelected = !requestedSelected })
            }

            mBinding.tvPkSearch -> {
                searchPk()
                AndroidPlatformUtil.hideSoftInput(mActivity)
                mBinding.etPkSearch.clearFocus()
            }

            mBinding.tvRefresh -> getList(true)
            mBinding.ivHelp -> {
                // Without rule text the help click does nothing.
                val helpRule = rule ?: return
                CrossRoomPkRuleSheet(mActivity, helpRule).showOption()
            }
        }
    }

    /**
     * When the keyboard is hidden or reports a height of 0 or less, the state is cleared and the
     * lift is undone. A keyboard opened for some other field leaves the sheet where it is. A new
     * offset is posted only if the height changed or no lift is applied yet; for example, a
     * repeated height of 800 with a lift of 120 already applied is skipped.
     */
    fun onSoftInputVisibilityChanged(visible: Boolean, softInputHeight: Int) {
        if (!visible || softInputHeight <= 0) {
            keyboardVisible = false
            lastSoftInputHeight = 0
            resetSheetOffset()
            return
        }
        if (!isPkSearchFocused()) return

        keyboardVisible = true
        if (softInputHeight != lastSoftInputHeight || lastAppliedOffset <= 0) {
            lastSoftInputHeight = softInputHeight
            // The offset is posted so that the search box's screen position is read in a later
            // main-loop pass, not inside this callback.
            mBinding.llPkSearch.post {
                applySheetOffset(softInputHeight)
            }
        }
    }

    /**
     * The view is touched only when a lift is actually applied.
     */
    private fun resetSheetOffset() {
        if (lastAppliedOffset != 0) {
            lastAppliedOffset = 0
            mBinding.layoutSheetDialog.translationY = 0f
        }
    }

    // Lifts the sheet so the search box stays above the soft keyboard
    private fun applySheetOffset(softInputHeight: Int) {
        if (!keyboardVisible || !isPkSearchFocused()) return

        val location = IntArray(2)
        mBinding.llPkSearch.getLocationOnScreen(location)
        // Adding lastAppliedOffset back gives the box's unlifted position, so the result stays
        // stable across calls. For example, a top of 1500 and a height of 100 give 1600; a margin
        // of 24px makes 1624; a screen of 2400 with a keyboard of 900 gives imeTop 1500, so the
        // offset is 124. The next call reads top 1376, and 1376+100+124 gives 1600 again.
        val inputBottom = location[1] + mBinding.llPkSearch.height + lastAppliedOffset
        val safeBottom = inputBottom + UIUtils.dpToPx(8f)
        val imeTop = UIUtils.getScreenHeight() - softInputHeight
        // A box that already sits above the keyboard gets 0, which drops the sheet back down.
        val offset = (safeBottom - imeTop).coerceAtLeast(0)

        if (offset != lastAppliedOffset) {
            lastAppliedOffset = offset
            mBinding.layoutSheetDialog.translationY = -offset.toFloat()
        }
    }

    /**
     * Either the listener's flag or the activity's current focus on et_pk_search counts as
     * focused.
     */
    private fun isPkSearchFocused(): Boolean {
        return pkSearchFocused ||
                mActivity?.currentFocus?.id == R.id.et_pk_search
    }

    private fun searchPk() {
        // Blank or whitespace-only input sends no request.
        val searchText = mBinding.etPkSearch.text?.toString()?.trim().orEmpty()
        if (searchText.isEmpty()) {
            return
        }
        roomApi.videoSearchDirectedInviteRoom(searchText).mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
                // A null result or a mid of 0 or less counts as no match, and the result view is
                // hidden.
                if (it == null || (it.mid ?: 0L) <= 0L) {
                    updatePkSearchResultVisibility(false)
                } else {
                    mBinding.pkSearchResultView.setData(it)
                    updatePkSearchResultVisibility(true)
                }
            }, context, cancelable = false) {
                showPkSearchError(it)
            }
    }

    private fun updatePkSearchResultVisibility(show: Boolean) {
        if (show) {
            mBinding.pkSearchResultView.show()
        } else {
            mBinding.pkSearchResultView.hide()
        }
        // The error notice is hidden after any search completes successfully, whether or not a
        // match was found.
        mBinding.tvPkSearchNotice.isVisible = false
    }

    private fun showPkSearchError(throwable: Throwable) {
        // Only ClientErrorException or ErrorMessageException with a non-empty trimmed message is
        // shown; any other error leaves the view unchanged.
        val message = if (throwable is ClientErrorException ||
            throwable is ErrorMessageException
        ) {
            throwable.message?.trim()?.takeIf { it.isNotEmpty() } ?: return
        } else {
            return
        }
        mBinding.pkSearchResultView.hide()
        mBinding.tvPkSearchNotice.text = message
        mBinding.tvPkSearchNotice.isVisible = true
    }

    private fun invitePk(searchData: VideoSearchDirectedInviteRoomJson) {
        // A result without a mid cannot be invited, and nothing is logged or sent.
        val inviteId = searchData.mid ?: return
        val paramsHashMap = hashMapOf<String, Any>(
            "invite_id" to inviteId,
            "from" to "mid_search"
        )
        RoomInstance.instance.putVideoSessionId(paramsHashMap)
        liveEvent(
            "click",
            "cross_invite_pk",
            paramsHashMap
        )
        roomApi.videoInvitePk(inviteId, 0, 2).mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
                // Only after the invite succeeds does the invite sheet open for the searched
                // member and this sheet close.
                LiveBottomInvitePKSheet(mActivity, searchData.member, null, true).showOption()
                dismiss()
            }, context)
    }

    private fun getList(isRefresh: Boolean) {
        showListLoading()
        roomApi.getVideoInvitePkList().mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
                // A refresh replaces the list; otherwise only items whose equals finds no existing
                // match are added.
                if (isRefresh) {
                    adapter?.setData(it.list)
                } else {
                    it?.list?.forEach { info ->
                        if (adapter?.data?.contains(info) != true) {
                            adapter?.addData(info)
                        }
                    }
                }
                // The server value overrides the toggle on every load.
                mBinding.imAcceptInvite.isSelected = it.accept_pk == 0
                rule = it.rule?.takeIf { text -> text.isNotBlank() }
                mBinding.ivHelp.isVisible = rule != null
                // Empty is decided on the adapter's data after the update, not on the response
                // alone.
                if (adapter?.data.isNullOrEmpty()) {
                    showListEmpty()
                } else {
                    hideListState()
                }
            }, context, showDialog = false) {
                showListError()
            }
    }

    /**
     * Each state helper shows flListState and makes at most one of progress, empty text or error
     * visible.
     */
    private fun showListLoading() {
        mBinding.flListState.isVisible = true
        mBinding.loadingProgressBar.isVisible = true
        mBinding.tvEmpty.isVisible = false
        mBinding.llError.isVisible = false
    }

    private fun showListEmpty(
        tip: String? = context.getString(
            com.global.resource.R.string.No_friend_invite
        ),
    ) {
        mBinding.flListState.isVisible = true
        mBinding.loadingProgressBar.isVisible = false
        mBinding.tvEmpty.isVisible = true
        mBinding.tvEmpty.text = tip
        mBinding.llError.isVisible = false
    }

    private fun showListError(
        tip: String? = context.getString(
            com.global.resource.R.string.Network_request_failed
        ),
    ) {
        mBinding.flListState.isVisible = true
        mBinding.loadingProgressBar.isVisible = false
        mBinding.tvEmpty.isVisible = false
        mBinding.llError.isVisible = true
        mBinding.tvError.text = tip
    }

    private fun hideListState() {
        mBinding.flListState.isVisible = false
    }

    /**
     * The keyboard is hidden and the lift removed before the base dismissal, so the sheet does not
     * close while still moved by translationY.
     */
    override fun dismiss(animate: Boolean, animationListener: Animation.AnimationListener?) {
        AndroidPlatformUtil.hideSoftInput(mActivity)
        resetSheetOffset()
        super.dismiss(animate, animationListener)
    }

    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean = false

    companion object {
        /**
         * Returns whether the sheet was opened. Link-mic always shows a toast and blocks. A PK
         * blocks as well, with a toast only when showTip is set; a pk_info status of 3 picks the
         * interaction message, and any other status the in-progress one.
         */
        fun show(activity: Activity, showTip: Boolean = false): Boolean {
            if (RoomInstance.instance.isVideoLinkMicIng()) {
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.hiya_end_group_cohosting_before_pk)
                return false
            }
            if (RoomInstance.instance.isPk() || RoomInstance.instance.isVideoPkIng()) {
                if (showTip) {
                    ToastUtil.showLENGTH_SHORT_CENTER(
                        if (RoomInstance.instance.getRoomDetailJson()?.pk_info?.status == 3) {
                            com.global.resource.R.string.hiya_cannot_start_pk_during_interaction
                        } else {
                            com.global.resource.R.string.PK_is_in_progress
                        }
                    )
                }
                return false
            }
            CrossRoomPkSheet(activity).showOption()
            return true
        }
    }
}
