/*
 * Runs a search screen for rooms, users and families. The query is capped at 20 characters and
 * sent by the search/enter key or the search button, and the results replace the adapter's list.
 * While no query is active, a header of recommended rooms sits above the list. searchId holds the
 * active query and decides whether that header may be attached, both after recommendations load
 * and on resume. isSearch blocks new submissions while a request is in flight.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseActivity
import com.global.live.ui.live.event.OpenRoomEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.widget.RecommendRoomHeaderLayout
import com.global.live.ui.search.SearchRoomUserAdapter
import com.global.live.utils.ToastUtil
import com.solvevio.util.AndroidPlatformUtil

import kotlinx.android.synthetic.main.activity_search.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveSearchActivity : BaseActivity() {

    var adapter: SearchRoomUserAdapter? = null
    /**
     * Set true when a request starts and reset in both the success and error callbacks; while
     * true, the key listener and button ignore input.
     */
    var isSearch: Boolean = false
    val liveApi by lazy { LiveApi() }
    var recommendRoomHeaderLayout: RecommendRoomHeaderLayout? = null
    /**
     * Last submitted query; null or empty means the screen is in its recommendation state, and the
     * empty view's retry reruns this value.
     */
    var searchId:String? = null
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, LiveSearchActivity::class.java))
        }
    }

    override fun initView() {
        et_search.hint = "${resources.getString(R.string.room_id)}/${resources.getString(R.string.user_id)}/${getString(R.string.Family_ID)}"
        adapter = SearchRoomUserAdapter(this)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        // Returning true while a search is running consumes the key so nothing else handles it.
        et_search?.setOnKeyListener { _, keyCode, _ ->
            if (isSearch) {
                return@setOnKeyListener true
            }
            // 84 = KEYCODE_SEARCH, 66 = KEYCODE_ENTER
            if (keyCode == 84 || keyCode == 66) {
                clickSearch()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Limit the search input to 20 characters
                val length = s?.toString()?.length ?: 0
                // Pasting 25 characters keeps the first 20; setText fires afterTextChanged again,
                // but the length is then 20, so it does not loop, and the cursor is moved to the
                // end.
                if (length > 20) {
                    val s2 = s?.toString()?.substring(0, 20)
                    et_search.setText(s2)
                    et_search.setSelection(s2?.length ?: 0)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        tv_search.setOnClickListener {
            if (isSearch) return@setOnClickListener
            clickSearch()
        }
        refreshLayout.postDelayed({
            AndroidPlatformUtil.showSoftInput(et_search, this)
        }, 300)
        liveEvent(this, "exposure", "search_page")
        // Built once here and then added to or removed from the adapter, never recreated.
        recommendRoomHeaderLayout = RecommendRoomHeaderLayout("search_page_rec",this)
        recommendRoomHeaderLayout?.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        chatTabRecList()
        // Does nothing if no query has been submitted yet.
        emptyView?.setOnRefreshClick {
            if(!searchId.isNullOrEmpty()){
                search(searchId!!)
            }
        }
    }

    fun clickSearch(){
        val content = et_search.text.toString()
        // Only empty text takes the reset branch, so whitespace-only input is still sent as a
        // search.
        if (et_search.text?.isNotEmpty() == true){
            search(content)
        } else{
            searchId = null
            emptyView?.hideEmpty()
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            // Removing the header before adding it keeps it from being attached twice.
            if(recommendRoomHeaderLayout?.data?.isNotEmpty() == true){
                adapter?.removeHeaderView(recommendRoomHeaderLayout)
                adapter?.addHeaderView(recommendRoomHeaderLayout)
            }
            chatTabRecList()
        }

        AndroidPlatformUtil.hideSoftInput(this, et_search)
    }
    override fun isNeedLec(): View? {
        return refreshLayout
    }
    /**
     * Closes the screen on any OpenRoomEvent, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopEvent(event: OpenRoomEvent) {
        finish()
    }
    /**
     * Shows loading and records the query, then on success fills the list or shows the no-result
     * view; on failure it toasts the error and shows the error view.
     */
    private fun search(content: String) {
        isSearch = true
        emptyView?.showLoading()
        searchId = content
        liveApi.liveSearch(content).mainThread().compose(bindUntilEvent())
            .subscribe({
                adapter?.setData(it.list)
                isSearch = false
                if(it.list?.isNotEmpty() == true){
                    emptyView?.hideEmpty()
                }else{
                    emptyView?.showEmpty(   resources.getString(R.string.No_Result),   R.drawable.ic_empty_no_data_visitors)
                }
                // Runs after every successful result, even an empty one, so results never appear
                // below recommendations; the error path leaves the header as it was.
                adapter?.removeHeaderView(recommendRoomHeaderLayout)
            }, {
                ToastUtil.showLENGTH_SHORT(it)
                isSearch = false
                emptyView?.showError()
            })
    }

    fun chatTabRecList(){
        // Uses a new instance of a different LiveApi class from the liveApi field.
        com.global.live.api.live.LiveApi().chatTabRecList("search").mainThread().compose(bindUntilEvent()).progressSubscribe({
            if(it!= null && it.list?.isNotEmpty() == true){
                recommendRoomHeaderLayout?.visibility = View.VISIBLE
                recommendRoomHeaderLayout?.data = it.list
                // Attached only when no query is active, so recommendations that arrive after a
                // search do not appear above its results.
                if(searchId.isNullOrEmpty()){
                    adapter?.removeHeaderView(recommendRoomHeaderLayout)
                    adapter?.addHeaderView(recommendRoomHeaderLayout)
                }
            }else{
                // A null or empty recommendation list detaches the header.
                adapter?.removeHeaderView(recommendRoomHeaderLayout)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes recommendations on return only when no search result is being shown.
        if(searchId.isNullOrEmpty()){
            chatTabRecList()
        }
    }
    override fun getLayoutResId() = R.layout.activity_search
}
