/*
 * setData and setBigMedalList can arrive before or after the view exists. Either way they store
 * their values in fields, and onViewCreated builds both adapters and then replays the stored
 * values. The isDress setter does the same: it forwards the value to giftAdapter when one exists,
 * and onViewCreated copies it when the adapter is created.
 */
package com.global.live.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.account.MedalJson
import com.global.live.app.R
import com.global.live.base.BaseFragment
import com.global.live.json.account.MemberJson
import com.global.live.ui.user.adapter.BigSuperMedalAdapter
import com.global.live.ui.user.adapter.GiftAdapter

/**
 * The profile tab of a user's page: the signature, the gifts the user received (the gift wall)
 * and the body medals. The page hands in the member (setData) and the medals (setBigMedalList).
 */
class ProfileFragment : BaseFragment() {
    var userId = 0L
    /**
     * Before the view exists giftAdapter is null, so the value is only stored here and applied in
     * onViewCreated.
     */
    var isDress: Boolean? = null
        set(value) {
            field = value
            giftAdapter?.isDress = value
        }
    private var memberJson: MemberJson? = null
    private var medals: List<MedalJson>? = null
    private var giftAdapter: GiftAdapter? = null
    private var medalAdapter: BigSuperMedalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without newInstance has no argument and gets 0.
        userId = arguments?.getLong(KEY_ID) ?: 0
        giftAdapter = GiftAdapter(context, false).also {
            it.isUserDetails = true
            it.isDress = isDress
        }
        view.findViewById<RecyclerView>(R.id.rv_gift).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = giftAdapter
            isNestedScrollingEnabled = false
        }
        medalAdapter = BigSuperMedalAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_body_medal).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = medalAdapter
            isNestedScrollingEnabled = false
        }
        // This replays a member that was set before the view existed. setBigMedalList runs even
        // with no medals, so that a null list hides the medal grid.
        memberJson?.let { setData(it) }
        setBigMedalList(medals)
    }

    /**
     * The field is stored first, so a call made before the view exists is not lost. The early
     * return leaves the screen untouched until onViewCreated replays it.
     */
    fun setData(memberJson: MemberJson?) {
        this.memberJson = memberJson
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_sign).text = memberJson?.sign
        giftAdapter?.memberJson = memberJson
        // A null member or null gifts gives an empty gift wall.
        giftAdapter?.setData(memberJson?.gifts.orEmpty())
    }

    fun setBigMedalList(list: List<MedalJson>?) {
        medals = list
        // setData does not pass the member to medalAdapter; only this call does. So the medal
        // adapter holds whatever member was stored when the medals last arrived.
        medalAdapter?.setMemberJson(memberJson)
        medalAdapter?.setData(list)
        // A null or empty list hides the grid; any other list shows it.
        view?.findViewById<View>(R.id.rv_body_medal)?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val KEY_ID = "id"
        /**
         * The id travels in the arguments, so it is still there when the fragment is recreated and
         * is read back in onViewCreated.
         */
        fun newInstance(userId: Long): ProfileFragment = ProfileFragment().apply {
            arguments = Bundle().apply { putLong(KEY_ID, userId) }
        }
    }
}
