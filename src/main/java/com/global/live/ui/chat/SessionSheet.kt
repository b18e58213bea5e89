package com.global.live.ui.chat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.global.live.app.databinding.SheetSessionBinding
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The member's private chat sessions over another screen (HiyaBase.showSessionSheet, the room's
 * chat button): the stored sessions, newest first; a row opens its chat, the dim area closes it.
 * The title's tabs and filter stay hidden: the stored sessions carry nothing they could sort by.
 */
class SessionSheet(activity: Activity) : BaseBottomSheet(activity) {
    private lateinit var binding: SheetSessionBinding
    private val adapter = SessionAdapter(activity)

    override fun getView(): View {
        binding = SheetSessionBinding.inflate(LayoutInflater.from(context), this, false)
        return binding.root
    }

    override fun isNeedLec(): View = binding.refreshLayout

    init {
        binding.refreshLayout.setAdapter(adapter)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.dimView.setOnClickListener { dismiss() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        refresh()
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun refresh() {
        ChatFragment.storedSessions()
            .compose(bindUntilEvent())
            .subscribe({ list ->
                adapter.setData(list)
                if (list.isEmpty()) emptyView?.showEmpty() else emptyView?.hideEmpty()
            }, {})
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sessionUpdate(event: SessionUpdateEvent?) {
        refresh()
    }
}
