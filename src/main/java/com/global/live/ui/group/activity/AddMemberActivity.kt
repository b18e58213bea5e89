/*
 * Shows a paged, pull-to-refresh member list and does one of three things depending on the type
 * extra: collect members and invite them to a family (1), pick one member to @-mention in a group
 * chat (2), or collect members and return them for gift sending (3). initView reads the extras and
 * wires the views, and onAttachedToWindow starts the first load. getList and setData then fill the
 * list page by page using the offset returned with each page. Picked members go into a horizontal
 * strip held by selectAddAdpter, through row callbacks or AddSearchMemberEvent from the search
 * screen. updateInvite keeps the list adapter and the action button in step with that strip.
 */
package com.global.live.ui.group.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.ui.live.net.json.ChatGroupJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.family.FamilyApi
import com.global.live.api.group.GroupApi
import com.global.live.base.BaseActivity
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.event.AddSearchMemberEvent
import com.global.live.event.ChatGroupAssociateYouEvent
import com.global.live.event.GiftSelectMemberEvent
import com.global.live.ui.group.adapter.AddMemberAdapter
import com.global.live.ui.group.adapter.SelectAddMemberAdapter
import com.global.live.widget.CleanableEditText
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.card.CenterLayoutManager
import com.global.live.widget.fillet.FilletTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddMemberActivity : BaseActivity(), OnClickListener {
    /**
     * Paging cursor returned by the last loaded page; a refresh ignores it and sends null, and
     * only load-more sends it back.
     */
    var offset: Long? = null
    var adapter: AddMemberAdapter? = null
    var selectAddAdpter: SelectAddMemberAdapter? = null
    private val groupApi by lazy {
        GroupApi()
    }
    private val familyApi by lazy {
        FamilyApi()
    }
    var group_id: Long = 0L
    var family_info: FamilyBaseInfoJson? = null
    /**
     * Taken from the family_id extra, or from family_info when that extra is 0; invite() is the
     * only reader.
     */
    var family_id: Long = 0L
    var group_info: ChatGroupJson? = null
    // 1 邀请加入家族，2 群聊@成员，3 选择送礼成员
    var type: Int = 0
    var from: String = ""

    override fun initView() {
        // A missing numeric extra falls back to 0, so group_id, family_id and type all default to
        // 0 when the opener passed null.
        group_id = intent.getLongExtra("group_id", 0L)
        family_info = intent.getParcelableExtra("family_info")
        family_id = intent.getLongExtra("family_id", 0)
        if (family_id == 0L) {
            family_id = family_info?.family_id ?: 0L
        }
        group_info = intent.getParcelableExtra("group_info")
        type = intent.getIntExtra("type", 0)
        from = intent.getStringExtra("from") ?: ""
        val selectMember = intent.getParcelableArrayListExtra<MemberJson>("selectMember")
        findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).visibility = VISIBLE
        val tvSearch: View = findViewById(com.global.live.app.R.id.tv_search)
        tvSearch.setOnClickListener(this)
        // Row taps call addMember and removeMember directly, so list taps and events from the
        // search screen both go through the same two methods.
        adapter = AddMemberAdapter(this, this::addMember, this::removeMember, type)
        // Type 1 keeps the default invite label and logs a page view; type 2 hides the button
        // because picking a row ends the screen; type 3 relabels it as OK.
        if (type == 1) {
            val attrs = hashMapOf<String, Any>()
            attrs["from"] = from
            attrs["family_id"] = family_id
            liveEvent(
                "show", "invite_page_family", attrs
            )
        } else if (type == 2) {
            findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).visibility = GONE
            findViewById<CommonTitleView>(com.global.live.app.R.id.titleView).setTitleMsg(com.global.resource.R.string.Member_list)
            liveEvent("show", "group_chat_at_list_page")
        } else if (type == 3) {
            findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).setText(com.global.resource.R.string.button_ok)
            findViewById<CommonTitleView>(com.global.live.app.R.id.titleView).setTitleMsg(com.global.resource.R.string.Member_list)
        }

        selectAddAdpter = SelectAddMemberAdapter(this)
        // Members chosen earlier are restored into the strip, and updateInvite then puts their
        // count on the button and marks them in the main list.
        if (selectMember != null && selectMember.isNotEmpty()) {
            selectAddAdpter?.setData(selectMember)
            findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).visibility =
                VISIBLE
            findViewById<View>(com.global.live.app.R.id.selectLineView).visibility = GONE
            updateInvite()
        }

        findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).layoutManager =
            horyzontalLayoutManager
        findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).adapter =
            selectAddAdpter
        findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).overScrollMode =
            View.OVER_SCROLL_NEVER
        findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).isNestedScrollingEnabled =
            false

        findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout).setAdapter(adapter)
        findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout).setEnableLoadMore(true)
        // Pull-to-refresh reloads from the first page and load-more continues from offset; the
        // empty view's retry button also does a full refresh.
        findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout).setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getList(true)
            }

            override fun onLoadMore() {
                getList(false)
            }
        })

        emptyView?.setOnRefreshClick {
            getList(true)
        }
        findViewById<CleanableEditText>(com.global.live.app.R.id.et_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Emptying the field clears isSearch; the setText("") in clickSearch does this too.
            override fun afterTextChanged(s: Editable?) {
                if (isSearch && s.toString().isEmpty()) {
                    isSearch = false
                }
            }
        })

        findViewById<FakeBoldTextView>(com.global.live.app.R.id.tv_search).setOnClickListener(this)
        findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).setOnClickListener(this)

        val text = findViewById<CleanableEditText>(com.global.live.app.R.id.et_search)
        // Enter and the keyboard search key run the same search as the search button, but only
        // while isSearch is false; while it is true every key is consumed.
        text?.setOnKeyListener { _, keyCode, _ ->
            if (isSearch) {
                return@setOnKeyListener true
            } else {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                        clickSearch()
                        return@setOnKeyListener true
                    }
                    else -> return@setOnKeyListener false
                }
            }
        }
    }

    /**
     * Shared by the selection strip and addMember, which scrolls the strip toward its newest entry
     * after each addition.
     */
    private val horyzontalLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)

    override fun getLayoutResId(): Int {
        return com.global.live.app.R.layout.activity_add_member
    }

    override fun isNeedLec(): View? {
        return findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout)
    }

    override fun onClick(v: View?) {

        // A click is handled only when FastClickUtils.isFastClick() returns true; otherwise it is
        // dropped.
        if (FastClickUtils.isFastClick()) {
            when (v) {
                findViewById<FakeBoldTextView>(com.global.live.app.R.id.tv_search) -> {
                    // 搜索
                    clickSearch()
                }

                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite) -> {
                    // 邀请
                    if ((selectAddAdpter?.data?.size ?: 0) > 0) {
                        if (type == 1) {
                            // A member with role 0 or below, in a family whose type is 1, must
                            // confirm a non-cancelable notice before invite() runs; every other
                            // case invites at once.
                            if (family_info != null && (family_info?.role
                                    ?: 0) <= 0 && (family_info?.type ?: 0) == 1
                            ) {
                                val dialog = GLAlertDialog.Builder(this)
                                dialog.setCancelable(false)
                                dialog.setMessage(getString(com.global.resource.R.string.The_vertification_request_has_been_activited))
                                dialog.setConfirm(com.global.resource.R.string.Confirm) {
                                    invite()
                                }.show()
                            } else {
                                invite()
                            }
                        } else if (type == 3) {
                            // The selection is returned by posting GiftSelectMemberEvent, with an
                            // empty list if the adapter has no data, and then the screen closes.
                            EventBus.getDefault().post(
                                GiftSelectMemberEvent(
                                    selectAddAdpter?.data as ArrayList<MemberJson>?
                                        ?: arrayListOf<MemberJson>()
                                )
                            )
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Members without an id are sent as 0. The family id comes from the family_id field resolved in
     * initView.
     */
    fun invite() {
        val ids = arrayListOf<Long>()
        selectAddAdpter?.data?.forEach {
            ids.add(it?.id ?: 0L)
        }
        val invite = familyApi.invite(family_id, ids, 0)
        // Only a success callback is passed: a toast is shown and the screen finishes.
        mainThread(invite).compose(bindUntilEvent()).progressSubscribe(
            {
                ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.The_invitation_has_been_sent_successfully)
                finish()
            },
            this
        )
    }

    fun clickSearch() {
        val value = findViewById<CleanableEditText>(com.global.live.app.R.id.et_search).text.toString()
        // Characters at or below a space are trimmed from both ends, so input that is only spaces
        // or control characters starts no search.
        if (TextUtils.isEmpty(value.trim { it <= ' ' })) {
            return
        }
        // The ids already selected are sent to the search screen, with null ids as 0, together
        // with the type and group_id it needs.
        val selectedFriends =
            selectAddAdpter!!.data.map {
                it?.id ?: 0L
            }.toLongArray()
        AddSearchMemberActivity.open(
            type,
            this,
            value.trim { it <= ' ' },
            selectedFriends,
            group_id
        )
        // The field is cleared after the search screen opens, so returning here shows an empty
        // box.
        findViewById<CleanableEditText>(com.global.live.app.R.id.et_search).setText("")
    }

    var isSearch = false

    /**
     * Both branches feed setData on success and showError on failure; the loading view shows only
     * when the list is still empty.
     */
    fun getList(isRefresh: Boolean) {
        if (adapter?.data.isNullOrEmpty()) {
            emptyView?.showLoading()
        }
        // Type 1 loads recent chat contacts. Every other type loads the group member list, with
        // first argument 0 for type 2 and 1 for types 3 and 0.
        if (type == 1) {
            mainThread(
                groupApi.recentlyChatList(
                    type,
                    if (!isRefresh) offset else null,
                    group_id
                )
            ).compose(bindUntilEvent()).progressSubscribe(
                {
                    setData(
                        isRefresh,
                        it?.list,
                        it?.offset,
                        it?.more
                    )
                }
            ) {
                showError()
            }
        } else {
            mainThread(
                groupApi.atList(
                    if (type == 2) 0 else 1,
                    group_id,
                    if (!isRefresh) offset else null
                )
            ).compose(bindUntilEvent()).progressSubscribe(
                { data ->
                    setData(
                        isRefresh,
                        data?.list,
                        data?.offset,
                        data?.more
                    )
                }
            ) {
                showError()
            }
        }
    }

    /**
     * Merges one page into the list adapter and sets the footer and load-more state from the more
     * flag.
     */
    fun setData(
        isRefresh: Boolean,
        list: List<MemberJson>?,
        offset: Long?,
        more: Boolean?
    ) {
        var mList = list
        // For @-mentions the current user is removed from the page, which relies on the response
        // list being mutable at runtime because entries are removed through the cast iterator.
        if (type == 2) {
            if (mList != null && mList.isNotEmpty()) {
                //过滤自己
                val iterator = mList.iterator() as MutableIterator<MemberJson>
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (AccountManager.getInstance().isSelf(next.id)) {
                        iterator.remove()
                    }
                }
            }
        }
        // Saved even when null, so the next load-more sends whatever cursor the server last
        // returned.
        this.offset = offset
        if (isRefresh) {
            adapter?.setData(mList)
            // Family roles 1 and 2 get an entry with id -1 at the top; addMember logs picking it
            // as "all" rather than "individual".
            if (type == 2) {
                when (family_info?.role) {
                    1, 2 -> {
                        adapter?.insertFirst(MemberJson(-1L))
                    }
                }
            }
            // Called after the -1 entry is inserted, so an admin with no other members still sees
            // the list and not the empty view.
            showEmpty()
        } else {
            // A load-more page that is empty or null leaves the list unchanged.
            if (!mList.isNullOrEmpty()) {
                adapter?.addData(mList)
            }
        }
        // A more flag that is null is treated like false. With fewer than 7 rows the footer text
        // is blank, for example 5 rows, and with 12 rows it reads the no-more-data string.
        if (more != true) {
            val count = adapter?.data?.size ?: 0
            if (count < 7) {
                adapter?.setNo_more_data("")
            } else {
                adapter?.setNo_more_data(getString(com.global.resource.R.string.no_more_data))
            }
            findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
        } else {
            findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout)?.finishLoadMore()
        }
    }

    /**
     * Each time the window is attached, a full refresh runs; this is what starts the first load.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getList(true)
    }

    /**
     * Ends the refresh animation and shows the empty view only when the adapter holds no rows
     * after the refresh.
     */
    private fun showEmpty() {
        findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout)?.finishRefresh()
        val mList = adapter?.data

        if (mList.isNullOrEmpty()) {
            emptyView?.showEmpty()
        } else {
            emptyView?.hideEmpty()
        }
    }

    /**
     * Stops both the refresh and the load-more animations. The error view replaces the list only
     * if nothing was loaded yet; rows already shown stay visible.
     */
    private fun showError() {
        findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout)?.finishRefresh()
        findViewById<BaseSmartRefreshLoadLayout>(com.global.live.app.R.id.refreshLayout)?.finishLoadmoreWithError()
        val mList = adapter?.data

        if (mList.isNullOrEmpty()) {
            emptyView?.showError()
        } else {
            emptyView?.hideEmpty()
        }
    }

    /**
     * Events from the search screen are handled on the main thread; anything other than isAdd ==
     * true counts as a removal, a null event included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addSearchMemberEvent(event: AddSearchMemberEvent?) {
        if (event?.isAdd == true) {
            addMember(event.memberJson)
        } else {
            removeMember(event?.memberJson)
        }
    }

    fun addMember(memberJson: MemberJson?) {
        // For @-mentions the first pick is the result: it is logged, posted as
        // ChatGroupAssociateYouEvent, and the screen closes without touching the strip.
        if (type == 2) {
            findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).visibility = GONE
            findViewById<CommonTitleView>(com.global.live.app.R.id.titleView).setTitleMsg(com.global.resource.R.string.Member_list)
            val map = hashMapOf<String, Any>()
            map["type"] = if (memberJson?.id == -1L) "all" else "individual"
            liveEvent(
                "click",
                "group_chat_at_list_click",
                map
            )
            EventBus.getDefault().post(ChatGroupAssociateYouEvent(memberJson, true))
            finish()
        } else if (selectAddAdpter?.data == null) {
            return
        } else {
            // Multi-select types append to the strip, show it, and hide the divider line that
            // stands in for it while it is empty.
            selectAddAdpter!!.addData(memberJson)
            findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).visibility =
                VISIBLE
            findViewById<View>(com.global.live.app.R.id.selectLineView).visibility = GONE
            // Scrolls to the new size of the strip. For example, after a third member is added the
            // target is position 3.
            horyzontalLayoutManager.smoothScrollToPosition(
                findViewById(com.global.live.app.R.id.selectRecyclerView),
                RecyclerView.State(),
                (selectAddAdpter?.data?.size ?: 0)
            )
            selectAddAdpter?.notifyDataSetChanged()
            updateInvite()
        }
    }

    fun removeMember(memberJson: MemberJson?) {
        // Only the first entry whose id matches is removed. A null member matches entries whose id
        // is null.
        val mIterator = selectAddAdpter!!.data.iterator()
        while (mIterator.hasNext()) {
            val t = mIterator.next()
            if (memberJson?.id == t?.id) {
                mIterator.remove()
                break
            }
        }
        // When the last member is removed, the strip is hidden and the divider line comes back,
        // which undoes what addMember shows.
        if (selectAddAdpter!!.data.isEmpty()) {
            findViewById<RecyclerView>(com.global.live.app.R.id.selectRecyclerView).visibility = GONE
            findViewById<View>(com.global.live.app.R.id.selectLineView).visibility = VISIBLE
        }
        selectAddAdpter?.notifyDataSetChanged()
        updateInvite()
    }

    fun updateInvite() {
        // The list adapter gets the current selection and a full redraw, so its rows match the
        // strip after every add or remove.
        adapter?.setSelectMember(selectAddAdpter!!.data)
        adapter?.notifyDataSetChanged()
        if (type == 1) {
            if ((selectAddAdpter?.data?.size ?: 0) == 0) {
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).setText(com.global.resource.R.string.Invite)
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).isSelected = false
            } else {
                // The count is added to the label, so three selected members read as the Invite
                // string followed by "(3)", and the button is marked selected. Type 3 does the
                // same with the OK string.
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).text =
                    getString(com.global.resource.R.string.Invite) + "(" + (selectAddAdpter?.data?.size ?: 0) + ")"
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).isSelected = true
            }
        } else if (type == 3) {
            if ((selectAddAdpter?.data?.size ?: 0) == 0) {
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).setText(com.global.resource.R.string.button_ok)
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).isSelected = false
            } else {
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).text =
                    getString(com.global.resource.R.string.button_ok) + "(" + (selectAddAdpter?.data?.size ?: 0) + ")"
                findViewById<FilletTextView>(com.global.live.app.R.id.tv_invite).isSelected = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun open(
            context: Context, group_id: Long? = null, family_info: FamilyBaseInfoJson? = null, group_info: ChatGroupJson? = null,
            type: Int? = null,
            family_id: Long? = null, selectMember: ArrayList<MemberJson>? = null, from: String? = null
        ) {
            // A null argument stores a null extra, so initView reads 0 for ids and type and "" for
            // from; the type value sets the mode for the whole screen.
            context.startActivity(
                Intent(context, AddMemberActivity::class.java).apply {
                    this.putExtra("group_id", group_id)
                    this.putExtra("family_info", family_info)
                    this.putExtra("group_info", group_info)
                    this.putExtra("type", type)
                    this.putExtra("family_id", family_id)
                    this.putExtra("selectMember", selectMember)
                    this.putExtra("from", from)
                }
            )
        }
    }
}
