/*
 * Shows a user's special relations: a highlighted pair view on top and a three-column grid below.
 * onViewCreated builds two SpecialFriendAdapter instances and joins them in a ConcatAdapter:
 * normal entries first, then hidden ones drawn at half opacity under a full-width header. getData
 * fetches the secondary profile on resume or when the fragment becomes visible. setSpecial then
 * splits the result: the first relation goes to the pair view, the rest to the normal adapter, and
 * the hidden list to the second adapter only when viewing one's own profile. The view must exist
 * before getData runs, because setSpecial calls requireView.
 */
package com.global.live.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.account.RelationUserInfoJson
import com.global.base.json.account.SecondaryProfileJson
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.ui.user.adapter.SpecialFriendAdapter
import com.global.live.ui.user.view.UserSpecialCpView

class SpecialFragment : BaseFragment() {

    companion object {
        const val SPAN_COUNT = 3
        const val HIDDEN_ITEM_ALPHA = 0.5f

        fun newInstance(
            memberUid: Long?
        ): SpecialFragment {
            val fragment = SpecialFragment()
            val bundle = Bundle().apply {
                // A null uid is stored as 0, so uid is null after onViewCreated only when the
                // fragment has no arguments.
                putLong("uid", memberUid ?: 0L)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

     var uid: Long? = null
     var adapter: SpecialFriendAdapter? = null
     private var hiddenAdapter: SpecialFriendAdapter? = null

     var isSelf: Boolean? = null

    private val accountApi by lazy { AccountApi() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_special, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uid = arguments?.getLong("uid")
        isSelf = HiyaBase.isSelf(uid)

        val context = view.context

        liveEvent(context,
            "show",
            "relation_list",
            hashMapOf<String, Any?>(
                "to_mid" to uid
            )
        )

        val layoutManager = GridLayoutManager(this.context, SPAN_COUNT)
        val adapter = SpecialFriendAdapter(this.context).apply {
            mIsSelf = isSelf
        }
        val hiddenAdapter = SpecialFriendAdapter(this.context).apply {
            mIsSelf = isSelf
            itemAlpha = HIDDEN_ITEM_ALPHA
        }
        this.adapter = adapter
        this.hiddenAdapter = hiddenAdapter

        // The header of the hidden section takes a full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Gives the hidden-section header a whole row and every other cell one column. For
            // example, with 5 normal items and one header, position 5 spans 3 columns. This relies
            // on the normal adapter coming first in the ConcatAdapter.
            override fun getSpanSize(position: Int): Int {
                val normalCount = this@SpecialFragment.adapter?.itemCount ?: 0
                val hiddenHeaderCount = this@SpecialFragment.hiddenAdapter?.getHeadViewCount() ?: 0
                return if (hiddenHeaderCount > 0 && position in normalCount until (normalCount + hiddenHeaderCount)) {
                    SPAN_COUNT
                } else {
                    1
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list).adapter = ConcatAdapter(adapter, hiddenAdapter)

        // The header is inflated against the list only for its layout params and is not attached
        // here; updateHiddenHeader adds it when there are hidden entries.
        hiddenHeaderView = layoutInflater.inflate(R.layout.layout_special_hidden_header, requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list), false)
        requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list).overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list).isNestedScrollingEnabled = false
        requireView().findViewById<UserSpecialCpView>(R.id.cl_user_special_cp).onRightAvatarClick = {
            openUserDetails(it)
        }
    }

     /**
      * Results arrive on the main thread and are dropped once the lifecycle event from
      * bindUntilEvent fires. Each call rebuilds the whole list through setSpecial.
      */
     fun getData() {
        accountApi.secondaryProfile(uid, 1)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe {
                setSpecial(it)
            }
    }

    /**
     * When data is given it wins and rl_list is ignored. For example, with an all_rl_list of 4
     * entries, entry 0 fills the pair view and the other 3 go to the grid.
     */
    private fun setSpecial(data: SecondaryProfileJson? = null, rl_list: List<RelationUserInfoJson>? = null) {
        val list = if (data != null) data.all_rl_list else rl_list
        val hidden_list = data?.hide_rl_list
        if (data != null) {
            (activity as? SpecialActivity)?.refreshBackView(data)
            requireView().findViewById<UserSpecialCpView>(R.id.cl_user_special_cp).mSecondaryProfileJson = data
            adapter?.mSecondaryProfileJson = data
            hiddenAdapter?.mSecondaryProfileJson = data
        }
        requireView().findViewById<UserSpecialCpView>(R.id.cl_user_special_cp).setData(
            data?.member, list?.getOrNull(0)
        )

        val adapterList = list?.drop(1) ?: emptyList()
        // Hidden relations are listed only on the user's own profile; other viewers get an empty
        // hidden section.
        val hiddenAdapterList = if (isSelf == true) {
            hidden_list ?: emptyList()
        } else {
            emptyList()
        }
        // The header is toggled before the adapters get new data, so the span lookup sees the
        // current header count.
        updateHiddenHeader(hiddenAdapterList.isNotEmpty())

        adapter?.setData(adapterList)
        hiddenAdapter?.setData(hiddenAdapterList)
        // A single relation ends up only in the pair view, so the grid is hidden when both lists
        // are empty.
        if (adapterList.isEmpty() && hiddenAdapterList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_special_friend_list).visibility = View.VISIBLE
        }

        // Fires at most once per fragment instance, since the flag is never reset. "from" falls
        // back to "3" when the activity is not a SpecialActivity or its mFrom is null.
        if (!isUploadEventShow) {
            isUploadEventShow = true
            liveEvent("show",
                "relation_center",
                hashMapOf<String, Any?>(
                    "from" to ((activity as? SpecialActivity)?.mFrom ?: "3"),
                    "is_homeowner" to (isSelf == true),
                    "complete_num" to (data?.all_rl_list?.size ?: 0),
                    "lines_number" to (data?.hide_rl_list?.size ?: 0),
                    )
            )
        }
    }

    private var hiddenHeaderView: View? = null
    /**
     * Does nothing before onViewCreated has made the header and adapter. The containsHeader checks
     * stop repeated refreshes from adding the header twice.
     */
    private fun updateHiddenHeader(show: Boolean) {
        val headerView = hiddenHeaderView ?: return
        val hiddenAdapter = hiddenAdapter ?: return
        if (show) {
            if (!hiddenAdapter.containsHeader(headerView)) {
                hiddenAdapter.addHeaderView(headerView)
            }
        } else {
            if (hiddenAdapter.containsHeader(headerView)) {
                hiddenAdapter.removeHeaderView(headerView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null adapter means onViewCreated has not run yet, so there is no view for setSpecial
        // to fill.
        if (adapter != null && context != null) {
            getData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes when a pager makes this page visible while it is already resumed, in addition
        // to the onResume refresh.
        if (isVisibleToUser && isResumed) {
            getData()
        }
    }

    fun openUserDetails(member: MemberJson?) {
        // Taps without a member are ignored.
        if (member == null) {
            return
        }
        UserDetails2Activity.open(requireContext(), member.id, 26)
    }


    private var isUploadEventShow = false
}
