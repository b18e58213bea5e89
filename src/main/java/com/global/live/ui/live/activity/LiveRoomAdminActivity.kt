/*
 * Shows the room's admin list, removes admins after a confirm dialog, and opens a separate screen
 * to add one. Every load goes through loadAdmins, which fills the adapter and stores memberCount
 * and adminLimit from the response. updateCount turns those two values into the title counter and
 * the add button's state, and showListState picks the empty view or the list. The isLoading and
 * isRemoving flags are shared by the refresh, add, confirm and remove paths, so no new action
 * starts while a request is pending. A successful add reloads the whole list, while a removal
 * updates the list locally.
 */
package com.global.live.ui.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MemberDataJson
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.room.databinding.ActivityLiveRoomAdminBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.adapter.LiveRoomAdminAdapter
import com.global.live.widget.GLAlertDialog
import com.global.resource.R

class LiveRoomAdminActivity : BaseParent2Activity() {
    companion object {
        private const val EXTRA_FROM = "from"

        /**
         * Starts the screen with from stored as an extra, which is read back only for the show
         * event in initView.
         */
        fun open(context: Context, from: String) {
            context.startActivity(
                Intent(context, LiveRoomAdminActivity::class.java)
                    .putExtra(EXTRA_FROM, from)
            )
        }
    }

    private lateinit var binding: ActivityLiveRoomAdminBinding
    private val roomApi by lazy { RoomApi() }
    private lateinit var adapter: LiveRoomAdminAdapter
    private var isLoading = false
    private var isRemoving = false
    private var memberCount = 0
    /**
     * Null until a load returns a limit; while it is null, the add button is disabled, a click on
     * it does nothing and the title has no counter.
     */
    private var adminLimit: Int? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires; only a RESULT_OK return reloads the list.
     */
    private val addAdminLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadAdmins()
        }
    }

    override fun getViewBinding(): ActivityLiveRoomAdminBinding {
        binding = ActivityLiveRoomAdminBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        // Each row's remove action goes through confirmRemove, so it is ignored while a request is
        // running.
        adapter = LiveRoomAdminAdapter(::confirmRemove)
        binding.refreshLayout.apply {
            setAdapter(this@LiveRoomAdminActivity.adapter)
            // The whole list comes in one request, so only pull-to-refresh is wired.
            setEnableLoadMore(false)
            setOnBHRefreshListener(object : OnBHRefreshListener {
                override fun onRefresh() {
                    loadAdmins()
                }

                override fun onLoadMore() {
                }
            })
        }
        binding.tvAddAdmin.setOnClickListener {
            if (isLoading || isRemoving) return@setOnClickListener
            // With memberCount 3 and limit 3, the toast is shown and the add screen stays closed;
            // with 2 of 3, the add screen opens and is given both numbers.
            val limit = adminLimit ?: return@setOnClickListener
            if (memberCount >= limit) {
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.md5_e250fb636410b286f72bdfa2d272ec0f)
                return@setOnClickListener
            }
            addAdminLauncher.launch(LiveRoomAdminAddActivity.createIntent(this, memberCount, limit))
        }
        getEmptyView()?.setOnRefreshClick { loadAdmins() }
        loadAdmins()

        liveEvent(
            this,
            "show",
            "live_admin_list",
            hashMapOf(
                "mid" to HiyaBase.mid,
                "room_owner_mid" to RoomInstance.getInstance().fangzhuId(),
                "video_session_id" to RoomInstance.getInstance().getVideoSessionID(),
                "from" to intent.getStringExtra(EXTRA_FROM)
            )
        )
    }

    override fun isNeedLec(): View? = binding.refreshLayout

    private fun loadAdmins() {
        if (isLoading || isRemoving) return

        isLoading = true
        // The full-screen loading state appears only when no rows are shown; a refresh over
        // existing rows keeps them visible.
        if (adapter.itemCount == 0) {
            getEmptyView()?.showLoading()
        }
        roomApi.videoAdminList()
            .mainThread()
            .compose(bindUntilEvent())
            .doOnTerminate {
                // doOnTerminate runs on both success and error, so the flag is cleared and the
                // refresh spinner stops either way.
                isLoading = false
                binding.refreshLayout.finishRefresh()
            }
            .progressSubscribe(onNext = { data ->
                adapter.setData(data?.list.orEmpty())
                memberCount = data?.member_cnt ?: 0
                adminLimit = data?.limit
                updateCount()
                showListState()
            }, onError = {
                if (adapter.itemCount == 0) {
                    // On error with rows already shown, the old list stays and no error view
                    // appears.
                    getEmptyView()?.showError()
                }
            })
    }

    private fun confirmRemove(item: MemberDataJson) {
        if (isLoading || isRemoving) return
        // An item with no mid cannot be removed, so no dialog opens.
        val mid = item.mid ?: return
        GLAlertDialog.Builder(this)
            .setMessage(getString(R.string.md5_6b7c080c0a80d5d07e03484c64f4d22f, item.member?.name))
            .setCancel(R.string.md5_ba912d7b85be587a426158f4cedcb3d6) { reportRemoveAdminAction(mid, "cancel") }
            .setConfirm(R.string.md5_a89cae89a86da4a5bd1a656af9880b5b) {
                reportRemoveAdminAction(mid, "remove")
                // The remove choice is reported before the request starts, whatever the request's
                // outcome.
                removeAdmin(mid)
            }
            .show()
    }

    private fun reportRemoveAdminAction(mid: Long, actionName: String) {
        liveEvent(
            this,
            "click",
            "live_admin_remove",
            hashMapOf(
                "mid" to HiyaBase.mid,
                "room_owner_mid" to RoomInstance.getInstance().fangzhuId(),
                "video_session_id" to RoomInstance.getInstance().getVideoSessionID(),
                "to_mid" to mid,
                "from" to "admin_list",
                "action_name" to actionName
            )
        )
    }

    private fun removeAdmin(mid: Long) {
        if (isLoading || isRemoving) return
        isRemoving = true
        // Pull-to-refresh stays off until the request ends, since loadAdmins returns early anyway
        // while isRemoving is set.
        binding.refreshLayout.setEnableRefresh(false)
        roomApi.videoAdminUpdate(mid, 0)
            .mainThread()
            .compose(bindUntilEvent())
            .doOnTerminate {
                isRemoving = false
                binding.refreshLayout.setEnableRefresh(true)
            }
            .progressSubscribe(onNext = {
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.room_admin_removed_toast)
                if (adapter.remove(mid)) {
                    // Runs only when the adapter actually held that mid; coerceAtLeast keeps a
                    // count of 0 at 0 instead of -1.
                    memberCount = (memberCount - 1).coerceAtLeast(0)
                    updateCount()
                    showListState()
                }
            }, context = this)
    }

    private fun updateCount() {
        val limit = adminLimit
        val title = getString(R.string.md5_ce23b079e7cd154acbde5b92d0aa866a)
        // With memberCount 2 and limit 5, the title reads as title（2/5）, with full-width
        // parentheses.
        binding.titleView.setTitleMsg(if (limit != null) "$title（$memberCount/$limit）" else title)
        binding.tvAddAdmin.isEnabled = limit != null
        // Highlighted only while more admins can still be added
        binding.tvAddAdmin.filletViewModel.setFillColor(
            ContextCompat.getColor(
                this,
                if (limit != null && memberCount < limit) R.color.CM else R.color.CT_5
            )
        )
    }

    private fun showListState() {
        // Called after each successful load or removal; an empty adapter shows the not-set
        // message, otherwise the empty view is hidden.
        if (adapter.itemCount == 0) {
            getEmptyView()?.showEmpty(
                getString(R.string.room_admin_not_set),
                R.drawable.ic_data_empty_1
            )
        } else {
            getEmptyView()?.hideEmpty()
        }
    }
}
