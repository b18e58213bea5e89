/*
 * A screen for choosing which users receive a privilege item or relation card, or for handing one
 * chosen user back to a JS bridge callback. The open overloads put the item and flags into the
 * Intent, and initView reads them back, wires the search box and loads the recipient tabs from
 * AccountApi, with one SendSelectUserListFragment per tab. The list fragments and the search
 * result row ask isUserSelected and report taps through onUserToggle. The selected map is the only
 * selection state, and notifySelectionChanged pushes it to the avatar bar, the send button, the
 * attached fragments and the search row. Send either hands the picks to
 * EquipSendUtils.equipSendBatch or passes the first pick to the static callBackFunction and
 * finishes.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.SelectUserItemJson
import com.global.base.json.account.SelectUserTabItemJson
import com.global.base.json.account.SimpleMemberJson
import com.global.base.json.live.DisCousJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.RelationCardsJson
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.api.account.AccountApi
import com.global.live.app.databinding.ActivityFollowBinding
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseFragmentPagerAdapter
import com.global.live.ui.indicator.FollowNavigatorAdapter
import com.global.live.ui.me.adapter.SendSelectUserAdapter
import com.global.live.ui.me.adapter.SendSelectedAvatarAdapter
import com.global.live.utils.EquipSendUtils
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.solvevio.util.AndroidPlatformUtil
import org.json.JSONObject

class SendFollowActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private const val MAX_SINGLE_SELECT = 1
        private const val MAX_BATCH_SELECT = 10

        /**
         * Source key sent with the tab request in loadTabs.
         */
        const val FROM_EQUIP_SEND = "equip_send"

        const val INTENT_PRIVILEGE_ITEM = "privilegeJson"
        const val INTENT_RELATION_ITEM = "relationCardsJson"
        const val INTENT_DIS_COUS = "disCous"
        const val INTENT_NUM = "num"
        const val INTENT_CALL_BACK_TO_JS = "callbackToJS"
        /**
         * Static, so it is shared by every instance and must be assigned before the screen opens
         * in JS mode; onDestroy clears it, and callBackToJS sends nothing while it is null.
         */
        var callBackFunction: CallBackFunction? = null

        /**
         * Store form: disCous and num are passed through unchanged to equipSendBatch, and num
         * defaults to one.
         */
        fun open(
            context: Context,
            privilegeJson: PrivilegeJson,
            disCous: java.util.ArrayList<DisCousJson>? = null,
            num: Long = 1L
        ) {
            val intent = Intent(context, SendFollowActivity::class.java)
            intent.putExtra(INTENT_PRIVILEGE_ITEM, privilegeJson)
            intent.putParcelableArrayListExtra(INTENT_DIS_COUS, disCous)
            intent.putExtra(INTENT_NUM, num)
            context.startActivity(intent)
        }

        /**
         * Relation form: a non-null card or callbackToJS = true limits selection to one user; with
         * neither, the ten-user limit applies.
         */
        fun open(
            context: Context,
            relationCardsJson: RelationCardsJson? = null,
            callbackToJS: Boolean = false
        ) {
            val intent = Intent(context, SendFollowActivity::class.java)
            intent.putExtra(INTENT_RELATION_ITEM, relationCardsJson)
            intent.putExtra(INTENT_CALL_BACK_TO_JS, callbackToJS)
            context.startActivity(intent)
        }

        /** The store's form, naming the page it came [from]; the screen keeps no source. */
        fun open(context: Context, from: String?, privilegeJson: PrivilegeJson) = open(context, privilegeJson)

        /** The relation page's form, naming the page it came [from]; the screen keeps no source. */
        fun open(context: Context, from: String?, relationCardsJson: RelationCardsJson?) = open(context, relationCardsJson)
    }

    private lateinit var binding: com.global.live.app.databinding.ActivityFollowBinding

    private val fragments = ArrayList<Fragment>()
    /**
     * Keyed by mid, so a user appears at most once; insertion order keeps the avatar bar and the
     * sent list in the order users were picked.
     */
    private val selected = LinkedHashMap<Long, SelectUserItemJson>()
    private lateinit var selectedAdapter: SendSelectedAvatarAdapter
    private lateinit var searchHolder: SendSelectUserAdapter.Holder
    /**
     * The user currently shown in the search row, or null when it is hidden; kept so the row can
     * be rebound when the selection changes.
     */
    private var searchItem: SelectUserItemJson? = null
    private var relationCardsJson: RelationCardsJson? = null
    private var privilegeJson: PrivilegeJson? = null
    private var mCallbackToJS = false
    private var disCous: ArrayList<DisCousJson>? = null
    private var num: Long = 1L

    // Relation cards and JS callbacks allow picking only one user
    private fun getMaxSelectCount(): Int {
        // For example, a relation card gives 1, while a privilege item without JS mode gives 10.
        return if (mCallbackToJS || relationCardsJson != null) MAX_SINGLE_SELECT else MAX_BATCH_SELECT
    }

    private val accountApi by lazy { AccountApi() }

    override fun initView() {
        privilegeJson = intent.getParcelableExtra(INTENT_PRIVILEGE_ITEM)
        relationCardsJson = intent.getParcelableExtra(INTENT_RELATION_ITEM)
        disCous = intent.getParcelableArrayListExtra(INTENT_DIS_COUS)
        // A missing extra falls back to one, matching the open default.
        num = intent.getLongExtra(INTENT_NUM, 1L)
        mCallbackToJS = intent.getBooleanExtra(INTENT_CALL_BACK_TO_JS, false)

        binding.ivArrowLeft.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)

        initSelectedBar()
        initSearch()
        // Giving the root focus keeps the search field from taking focus on start, which would
        // trigger its focus listener and enter search mode.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        refreshSendButton()
        loadTabs()
    }

    override fun getViewBinding(): ViewBinding {
        binding = com.global.live.app.databinding.ActivityFollowBinding.inflate(layoutInflater)
        return binding
    }

    override fun isNeedLec(): View? = binding.layoutSearchResult

    fun isUserSelected(mid: Long): Boolean = selected.containsKey(mid)

    /**
     * Removal is always allowed; adding is refused with a toast once the cap is reached. For
     * example, in relation mode with one user picked, tapping a second shows the limit of 1 and
     * keeps the first.
     */
    fun onUserToggle(item: SelectUserItemJson) {
        if (selected.containsKey(item.mid)) {
            selected.remove(item.mid)
        } else {
            if (selected.size >= getMaxSelectCount()) {
                ToastUtil.showLENGTH_SHORT(
                    getString(
                        com.global.resource.R.string.gold_coin_store_batch_gift_limit_toast,
                        getMaxSelectCount()
                    )
                )
                return
            }
            selected[item.mid] = item
        }
        notifySelectionChanged()
    }

    private fun initSelectedBar() {
        // Tapping an avatar in the bar deselects that user and refreshes every view through the
        // same path as a list tap.
        selectedAdapter = SendSelectedAvatarAdapter(this) { model ->
            selected.remove(model.mid)
            notifySelectionChanged()
        }
        binding.rvSelected.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelected.adapter = selectedAdapter
    }

    private fun initSearch() {
        val userAdapter = SendSelectUserAdapter(
            context = this,
            isUserSelected = { mid -> isUserSelected(mid) },
            onToggle = { model -> onUserToggle(model) }
        )
        // The search result reuses the list adapter's holder, so it draws and toggles exactly like
        // a list row.
        searchHolder = userAdapter.createStandaloneHolder(binding.layoutSearchResult)
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) enterSearchMode()
        }
        // Both the keyboard search action and a hardware Enter key-down start the lookup;
        // returning true consumes the event.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                searchByMid()
                true
            } else {
                false
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Emptying the box hides the old result and the empty view but stays in search
                // mode.
                if (editable.isNullOrEmpty()) clearSearchContent()
            }
        })
    }

    private fun enterSearchMode() {
        binding.ivArrowLeft.visibility = View.GONE
        binding.tvCancel.visibility = View.VISIBLE
        binding.layoutSearchResult.visibility = View.VISIBLE
    }

    private fun exitSearchMode() {
        AndroidPlatformUtil.hideSoftInput(this, binding.etSearch)
        binding.etSearch.clearFocus()
        // Clearing the text fires afterTextChanged, which also resets the search result and the
        // empty view.
        binding.etSearch.setText("")
        binding.ivArrowLeft.visibility = View.VISIBLE
        binding.tvCancel.visibility = View.GONE
        binding.layoutSearchResult.visibility = View.GONE
    }

    private fun clearSearchContent() {
        searchItem = null
        searchHolder.itemView.visibility = View.GONE
        emptyView?.hideEmpty()
    }

    private fun loadTabs() {
        // Bound to the activity lifecycle, so a response that arrives after the screen ends is
        // dropped.
        accountApi.getSelectUserTabs(FROM_EQUIP_SEND)
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .mainThread()
            .progressSubscribe({ result ->
                bindTabs(result?.tabs)
            }, context = this)
    }

    private fun bindTabs(tabs: java.util.ArrayList<SelectUserTabItemJson>?) {
        // The list is rebuilt from scratch, so a repeated load does not stack duplicate pages.
        fragments.clear()

        val titles = java.util.ArrayList<String>()

        tabs?.forEach { tab ->
            val name = tab.name.orEmpty()
            titles.add(name)
            fragments.add(SendSelectUserListFragment.newInstance(tab.tab_id))
        }

        // With null or no tabs, the pager is left without an adapter.
        if (titles.isEmpty()) return
        bindPager(titles)
        // Pushes any selection already made to the newly attached fragments.
        notifySelectionChanged()
    }

    private fun bindPager(titles: java.util.ArrayList<String>) {
        val adapter = FollowNavigatorAdapter(titles)
        adapter.registerViewPager(binding.viewpager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = adapter
        binding.indicator.navigator = commonNavigator

        binding.viewpager.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        // The indicator is not bound to the pager directly, so each page event is forwarded to it
        // by hand.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    private fun searchByMid() {
        // Input that is not a number, such as "abc", or is zero or negative goes straight to the
        // empty state without a request.
        val mid = binding.etSearch.text?.toString()?.trim()?.toLongOrNull()
        // Clears first, so an earlier result never stays visible while the new lookup runs.
        clearSearchContent()
        if (mid == null || mid <= 0) {
            showSearchEmpty()
            return
        }
        AndroidPlatformUtil.hideSoftInput(this)
        accountApi.simpleMemberByMid(mid)
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .mainThread()
            .progressSubscribe({ json: SimpleMemberJson? ->
                if (json != null && json.mid > 0) {
                    showSearchResult(json.toSelectUser())
                } else {
                    showSearchEmpty()
                }
            }, context = this, onError = {
                showSearchEmpty()
            })
    }

    private fun showSearchResult(item: SelectUserItemJson) {
        searchItem = item
        emptyView?.hideEmpty()
        searchHolder.bind(item, 0)
        searchHolder.itemView.visibility = View.VISIBLE
    }

    private fun showSearchEmpty() {
        searchItem = null
        searchHolder.itemView.visibility = View.GONE
        emptyView?.showEmpty(
            getString(com.global.resource.R.string.empty),
            com.global.resource.R.drawable.ic_empty_no_data_notifications
        )
    }

    private fun notifySelectionChanged() {
        // Hands over a copy in pick order rather than the map's live values view.
        selectedAdapter.setData(java.util.ArrayList(selected.values))
        binding.rvSelected.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
        refreshSendButton()
        // Only fragments currently held by the fragment manager are refreshed.
        attachedSelectFragments().forEach { it.refreshSelectState() }
        // Rebinds the search row so its selected mark follows toggles made anywhere else.
        searchItem?.let { searchHolder.bind(it, 0) }
    }

    private fun attachedSelectFragments(): List<SendSelectUserListFragment> {
        return supportFragmentManager.fragments.filterIsInstance<SendSelectUserListFragment>()
    }

    private fun refreshSendButton() {
        val count = selected.size
        // For example, three picks enable the button and show the count text with 3; zero picks
        // disable it and show the plain Send label.
        binding.btnSend.isSelected = count > 0
        binding.btnSend.isEnabled = count > 0
        binding.btnSend.text = if (count > 0) {
            getString(com.global.resource.R.string.gold_coin_store_gift_selected_count_button, count)
        } else {
            getString(com.global.resource.R.string.Send)
        }
    }

    override fun onClick(v: View) {
        if (FastClickUtils.isFastClick()) {
            when (v) {
                binding.ivArrowLeft -> onBackPressedDispatcher.onBackPressed()
                binding.btnSend -> onSendClick()
                binding.tvCancel -> exitSearchMode()
            }
        }
    }

    private fun onSendClick() {
        // A snapshot of the picks in the order they were chosen.
        val selectedUsers = java.util.ArrayList(selected.values)
        if (mCallbackToJS) {
            // The button is enabled only with at least one pick, and JS mode caps picks at one, so
            // this is the only chosen user.
            callBackToJS(selectedUsers.first())
        } else {
            EquipSendUtils.equipSendBatch(
                activity = this,
                items = selectedUsers,
                privilegeJson = privilegeJson,
                relationCardsJson = relationCardsJson,
                isFromPage = true,
                disCous = disCous,
                num = num
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the static reference keeps a callback from outliving this screen or reaching a
        // later one.
        callBackFunction = null
    }

    private fun callBackToJS(item: SelectUserItemJson) {
        callBackFunction?.apply {
            onCallBack(
                JSONObject().apply {
                    // The JS side receives a JSON string with the keys mid, avatar and nick.
                    put("mid", item.mid)
                    put("avatar", item.avatar_url)
                    put("nick", item.name)
                }.toString()
            )
        }
        // Finishes even when no callback is set.
        finish()
    }
}
