/*
 * Shows the home screen's friends-room feed: a row of sub-tabs built from cached config, a header
 * card for the user's own room, and a pull-to-refresh list of friends' rooms.
 * BaseLiveApi.friendFeedList results flow into setMyRoomData, which picks the create-room or
 * room-entrance card, and into setFriendRoomList, which fills the adapter and the empty view.
 * refreshData, guarded by mIsLoading, handles reloads triggered by pull-to-refresh, resume,
 * becoming visible or a HomeRoomRefreshEvent. The summed scroll distance decides whether the
 * shared TabData refresh button shows. Header bindings are inflated on first use and released in
 * onDestroyView.
 */
package com.global.base.home.hometabv3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.databinding.FragmentFriendsTabBinding
import com.global.base.databinding.ViewFriendsTabCreateRoomBinding
import com.global.base.databinding.ViewFriendsTabRoomEntranceBinding
import com.global.live.ui.live.ext.dp
import com.global.base.ext.dpInt
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.home.ConfigAssetsV3Depository
import com.global.base.home.GameHomeProxy
import com.global.base.home.adapter.FriendsRoomListAdapter
import com.global.base.home.api.BaseLiveApi
import com.global.base.json.live.FeedFriendRoomJson
import com.global.base.json.live.FriendRoomTabJson
import com.global.base.json.live.MyRoomJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.base.HomeRoomRefreshEvent
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.event.ChangeHomeRefreshEvent
import com.global.live.ui.live.event.UpdateLiveConfigEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.TabData
import com.global.live.widget.indicator.MagicIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class HomeFriendsTabFragment : HomeTabV3BaseFragment() {
    companion object {
        const val TAG = "HomeFriendsTabFragment"

        /**
         * Uses the factory held in GameHomeProxy when one is set, which may return any
         * HomeTabV3BaseFragment; otherwise it creates this class.
         */
        fun newInstance(): HomeTabV3BaseFragment =
            if (GameHomeProxy.gameFriendTabFragment != null) {
                GameHomeProxy.gameFriendTabFragment!!.invoke()
            } else {
                HomeFriendsTabFragment()
            }
    }

    override val tabType = HomeTabType.FRIENDS


    /**
     * View bindings live only between onCreateView and onDestroyView, which nulls them; the two
     * header bindings are inflated on first use and then reused.
     */
    private var binding: FragmentFriendsTabBinding? = null
    private var createRoomBinding: ViewFriendsTabCreateRoomBinding? = null
    private var roomEntranceBinding: ViewFriendsTabRoomEntranceBinding? = null

    protected var miSelectTab: MagicIndicator? = null
    protected var rvRooms: BaseLoadLayout? = null

    /**
     * Tab config last applied; setConfigToView compares it with ConfigAssetsV3Depository to decide
     * whether the indicator must be rebuilt.
     */
    protected var mTabList: MutableList<FriendRoomTabJson>? = null
    /**
     * Stays null until a sub-tab is clicked, so earlier requests pass null to setViewData rather
     * than its default of 0.
     */
    var mCurrentTab: Int? = null
    /**
     * Re-selected on the indicator in onResume so the highlighted sub-tab is restored after a
     * pause.
     */
    private var mCurrentTabIndex: Int = 0
    var scrollOffset: Int = 0

    open val placeHolderImage = R.drawable.icon_placeholder_black_square
    open val avatarPlaceHolderImage = R.drawable.icon_placeholder_black_round

    private val mBaseLiveApi by lazy { BaseLiveApi() }
    /**
     * True until the first onResume finishes; until then it suppresses the resume refresh,
     * finishRefresh and visibility-triggered reloads, and it tells onConfigRequestCallback whether
     * this is a later request.
     */
    private var mIsFirstLoad = true
    /**
     * Set from my_room.room_id, with 0 meaning the user has no room.
     */
    private var myRoomId: Long = 0
    /**
     * Set true by refreshData and back to false when the feed request succeeds or fails; clearing
     * it also stops the pull-to-refresh animation, except before the first resume.
     */
    private var mIsLoading = false
        set(value) {
            if (!value && !mIsFirstLoad) {
                binding?.llRefreshLayout?.finishRefresh()
            }
            field = value
        }

    /**
     * Up to three avatar URLs last drawn in the room-entrance card, kept so identical avatars are
     * not redrawn.
     */
    private val mRoomAvatarList: MutableList<String> = mutableListOf()
    protected val mRvAdapter: FriendsRoomListAdapter by lazy { FriendsRoomListAdapter(requireContext()) }
    /**
     * Starts at creation time, so preRefresh does not reload a non-empty list within the first
     * minute.
     */
    private var mLastRefreshTime: Long = System.currentTimeMillis()

    //Scroll offset above which the home refresh button is shown
    val dpOffset = UIUtils.getScreenHeight() / 4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendsTabBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter and listeners exist before getConfigData may build
        // the indicator.
        initView()
        getConfigData()
    }

    private fun initView() {
        val binding = this.binding ?: return
        miSelectTab = binding.miSelectTab
        rvRooms = binding.rvRooms
        rvRooms!!.setAdapter(mRvAdapter)
        // Pull-to-refresh goes through refreshData, so the mIsLoading guard prevents overlapping
        // requests.
        binding.llRefreshLayout.setOnRefreshListener { refreshData() }
        binding.rvRooms.recyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The dy values are summed, so the offset is relative to where tracking began
                    // and nothing in this class resets it; e.g. with a 2000 px screen, dpOffset is
                    // 500, and after scrolling down 600 px the offset of 600 shows the button.
                    scrollOffset += dy
                    changeHomeRefreshEvent()
                }
            })
    }

    private fun headerContainer(): FrameLayout? = binding?.flMyRoomHeader

    private fun clearMyRoomHeader() {
        headerContainer()?.removeAllViews()
    }

    private fun attachHeaderChild(child: View) {
        // Detaches a reused header view from its old container first; if it still has a parent
        // afterwards, it is not added.
        val container = headerContainer() ?: return
        (child.parent as? ViewGroup)?.removeView(child)
        if (child.parent != null) return
        container.addView(child, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    private fun showCreateRoomCard() {
        if (headerContainer() == null) return
        // Clearing first ensures only one of the two cards is ever in the header.
        clearMyRoomHeader()
        // The background is chosen for the layout direction only at inflation, and the cached
        // binding is reused until onDestroyView drops it.
        val b = createRoomBinding ?: ViewFriendsTabCreateRoomBinding.inflate(
            LayoutInflater.from(requireContext())
        ).also { binding ->
            createRoomBinding = binding
            binding.clCreateRoom.setBackgroundResource(
                if (Language2Util.isRtl()) {
                    R.drawable.bg_create_room_rtl
                } else {
                    R.drawable.bg_create_room_ltr
                }
            )
            binding.clCreateRoom.setOnClickListener { enterMyRoom() }
        }
        attachHeaderChild(b.clCreateRoom)
    }

    private fun showRoomEntranceCard() {
        if (headerContainer() == null) return
        clearMyRoomHeader()
        val b = roomEntranceBinding ?: ViewFriendsTabRoomEntranceBinding.inflate(
            LayoutInflater.from(requireContext())
        ).also { binding ->
            roomEntranceBinding = binding
            binding.ivBg.glideLoad(R.drawable.bg_my_room_card)
            binding.clFriendsTabRoomEntrance.setOnClickListener {
                enterMyRoom()
            }
        }
        attachHeaderChild(b.clFriendsTabRoomEntrance)
    }

    /**
     * Determine whether to display the refresh event when scrolling
     */
    private fun changeHomeRefreshEvent() {
        // Posts only when the state changes and the tab is visible; e.g. with dpOffset 500,
        // offsets 501 then 800 post true once, and a later drop to 400 posts false once.
        if (scrollOffset > dpOffset) {
            if (!TabData.isShowRefresh && userVisibleHint) {
                TabData.isShowRefresh = true
                EventBus.getDefault().post(ChangeHomeRefreshEvent(TabData.isShowRefresh))
            }
        } else {
            if (TabData.isShowRefresh && userVisibleHint) {
                TabData.isShowRefresh = false
                EventBus.getDefault().post(ChangeHomeRefreshEvent(TabData.isShowRefresh))
            }
        }
    }

    private fun isFriendsTabVisible(): Boolean {
        // The view must exist, and both this fragment and its parent, if any, must report
        // themselves visible by their hints.
        if (!isAdded || view == null || isHidden || !userVisibleHint) return false
        val parent = parentFragment
        return parent == null || parent.userVisibleHint
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume; later resumes restore the selected sub-tab and reload only
        // when the tab is visible.
        if (!mIsFirstLoad) {
            binding?.miSelectTab?.onPageSelected(mCurrentTabIndex)
            if (isFriendsTabVisible()) {
                refreshData()
            }
        }
        mIsFirstLoad = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden tab reloads through the throttled preRefresh, not immediately.
        if (!hidden && userVisibleHint) {
            preRefresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility changes before the first resume or after the view is destroyed do not reload.
        if (!mIsFirstLoad && isVisibleToUser && binding != null) {
            preRefresh()
        }

        // Wait until the view is created.
        if (isVisibleToUser && view != null) {
            changeHomeRefreshEvent()
        }
    }

    protected fun setViewData(tabKind: Int? = 0) {
        // Results arrive on the main thread and are dropped once the lifecycle event bound by
        // bindUntilEvent fires; on success the header and list are both updated before mIsLoading
        // is cleared.
        mBaseLiveApi.friendFeedList(tabKind).mainThread()
            .compose(bindUntilEvent())
            .subscribe({ list ->
                setMyRoomData(list?.my_room)
                setFriendRoomList(list?.list)
                mIsLoading = false
            }, { _ ->
                mIsLoading = false
                //Refresh failed, clear the data and show the error view.
                if (mRvAdapter.data.isNotEmpty()) mRvAdapter.clear()
                binding?.flEmptyView?.showError()
                // The retry button calls setViewData directly with the current tab rather than
                // going through refreshData.
                binding?.flEmptyView?.setOnRefreshClick {
                    binding?.flEmptyView?.showLoading()
                    setViewData(mCurrentTab)
                }
            })
    }

    private fun getConfigData() {
        // Config counts as present only when both the tab list and the reason-tag map are
        // non-empty; otherwise onConfigRequestCallback is invoked with true after the first resume
        // and false before it.
        val hasData = ConfigAssetsV3Depository.friendTabsV3?.isNotEmpty() == true &&
                ConfigAssetsV3Depository.friendFeedReasonTag?.isNotEmpty() == true
        if (!hasData) {
            onConfigRequestCallback?.invoke(!mIsFirstLoad)
        } else {
            setConfigToView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateConfigEvent(event: UpdateLiveConfigEvent) {
        setConfigToView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeRefreshEvent(event: HomeRoomRefreshEvent?) {
        // Only the visible, resumed tab reacts, scrolling to the top and starting an automatic
        // refresh.
        if (userVisibleHint && isResumed) {
            binding?.rvRooms?.recyclerView?.smoothScrollToPosition(0)
            binding?.llRefreshLayout?.autoRefresh()
        }
    }

    private fun setConfigToView() {
        //Determine if Config data has changed
        if (mTabList != ConfigAssetsV3Depository.friendTabsV3) {
            // The comparison uses equals, so a new list with equal contents does not rebuild the
            // indicator.
            mTabList = ConfigAssetsV3Depository.friendTabsV3
            setupIndicator()
        }

        // reasonTagMap lives in the adapter's companion, so it is shared; when it changes, a full
        // rebind redraws the reason tags.
        if (FriendsRoomListAdapter.reasonTagMap != ConfigAssetsV3Depository.friendFeedReasonTag) {
            FriendsRoomListAdapter.reasonTagMap = ConfigAssetsV3Depository.friendFeedReasonTag
            mRvAdapter.notifyDataSetChanged()
        }
    }

    open fun setupIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // With no tab config the navigator shows no titles.
            override fun getCount(): Int = mTabList?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView?
                = FriendFeedSubTabView(context).apply {
                    setData(mTabList?.get(index))
                    setOnClickListener {
                        if (mCurrentTab != tabType) {
                            //Switch the selected subheading
                            binding?.miSelectTab?.onPageSelected(index)
                            //Refresh data
                            setViewData(tabType)
                            //Slide the list to the top
                            binding?.rvRooms?.recyclerView?.smoothScrollToPosition(0)
                            //Save current tab
                            mCurrentTab = tabType
                            // The index is kept for onResume, and the adapter's shared currentTab
                            // mirrors the selection.
                            mCurrentTabIndex = index
                            FriendsRoomListAdapter.currentTab = mCurrentTab
                        }
                    }
                }

            // No indicator is drawn under the titles.
            override fun getIndicator(context: Context?): IPagerIndicator? = null
        }
        binding?.miSelectTab?.navigator = commonNavigator
    }

    private fun setMyRoomData(myRoomData: MyRoomJson?) {
        // A null my_room clears the header; a room_id of null or 0 shows the create card; any
        // other id shows the entrance card, filled with the cover, flag, name and member info.
        if (myRoomData == null) {
            clearMyRoomHeader()
        } else {
            myRoomId = myRoomData.room_id ?: 0
            if (myRoomId == 0L) {
                showCreateRoomCard()
            } else {
                showRoomEntranceCard()
                // Filled only when the entrance card binding exists.
                roomEntranceBinding?.apply {
                    ivRoomOwner.glideLoad(
                        myRoomData.room_cover,
                        placeHolderImage,
                        RoundedCorners(8.dpInt),
                        replaceDefaultTransformation = true
                    )
                    ivRegion.glideLoad(
                        myRoomData.flag,
                        placeHolderImage,
                        RoundedCorners(1.dpInt),
                        replaceDefaultTransformation = true
                    )

                    tvRoomName.text = myRoomData.room_name

                    setRoomMemberInfo(myRoomData)
                }
            }
        }
    }

    private fun setFriendRoomList(list: MutableList<FeedFriendRoomJson>?) {

        // The empty view is toggled before setData, and a null list is still handed to the
        // adapter.
        if (list.isNullOrEmpty()) binding?.flEmptyView?.showEmpty() else binding?.flEmptyView?.hideEmpty()

        mRvAdapter.setData(list)
    }

    private fun setRoomMemberInfo(myRoomJson: MyRoomJson) {
        roomEntranceBinding?.apply {
            // A null member_cnt leaves the card's member views as they were.
            val memberCount = myRoomJson.member_cnt ?: return@apply
            if (memberCount > 0) {
                ivEnterButton.visibility = View.GONE
                ivLivePag.visibility = View.VISIBLE
                tvRoomMemberCount.apply {
                    visibility = View.VISIBLE
                    text = myRoomJson.member_cnt.toString()
                }
                tvRoomTip.setMargin(4.dp.toInt())
                // With member_cnt 5 and on_mic_cnt 2, the count shows "5" and the tip uses the
                // on-mic string with "2"; a null or 0 on_mic_cnt uses the generic in-room string.
                tvRoomTip.text = if (myRoomJson.on_mic_cnt != null && myRoomJson.on_mic_cnt!! > 0) {
                    getString(R.string.FriendRoom_MyRoom_Someone_OnTheMic, myRoomJson.on_mic_cnt.toString())
                } else {
                    getString(R.string.FriendRoom_MyRoom_Someone_InTheRoom)
                }

                //Set avatar
                val isEqual: Boolean = isSameAvatarList(myRoomJson.friend_avatars ?: mRoomAvatarList, mRoomAvatarList)
                // isSameAvatarList has already copied the first three new avatars into
                // mRoomAvatarList, which is why that list is drawn; e.g. five URLs result in three
                // drawn avatars.
                if (!isEqual) {
                    nllMemberHead.setAvatarsData(mRoomAvatarList, "#D486FF", requireContext(), avatarPlaceHolderImage)
                }
            } else {
                // With no members, the avatar row is emptied and the enter button replaces the
                // live animation and the count.
                nllMemberHead.removeAllViews()
                ivEnterButton.visibility = View.VISIBLE
                ivLivePag.visibility = View.GONE
                tvRoomMemberCount.visibility = View.GONE
                tvRoomTip.setMargin(0)
                tvRoomTip.text = getString(R.string.FriendRoom_MyRoom_Nobody)
            }
        }
    }

    private fun isSameAvatarList(newList: MutableList<String>, oldList: MutableList<String>): Boolean {
        // Only the first three entries are kept; the comparison runs before oldList is overwritten
        // with them, so the result reflects the previous contents.
        val result = if (newList.size > 3) {
            newList.subList(0, 3)
        } else {
            newList
        }

        val isEqual: Boolean = result == oldList

        oldList.clear()
        oldList.addAll(result)

        return isEqual

    }

    private fun enterMyRoom() {
        val userId = 0L
        // A non-null, non-zero user_create_room_id from LiveConfig opens that room; otherwise the
        // create-room flow runs if HiyaBase provides one.
        if (LiveConfig.liveConfig.user_create_room_id != null && LiveConfig.liveConfig.user_create_room_id != 0L) {
            HiyaBase.openRoomUtilsOpenRoom(
                context,
                LiveConfig.liveConfig.user_create_room_id ?: userId,
                "Room_Related_MyRoom_0"
            )
        } else {
            HiyaBase.openCreateRoom?.invoke(requireContext())
        }
    }

    /**
     * Refresh before loading:
     * empty list: refresh right away
     * otherwise: refresh at most once per minute
     */
    private fun preRefresh() {
        if (mRvAdapter.data.isNullOrEmpty()) {
            refreshData()
        } else if (System.currentTimeMillis() - mLastRefreshTime > 60000L) {
            mLastRefreshTime = System.currentTimeMillis()
            refreshData()
        }
    }

    private fun refreshData() {
        // Drops the call while a feed request is in flight; getConfigData then re-applies any
        // config that has changed.
        if (mIsLoading) return
        mIsLoading = true
        setViewData(mCurrentTab)
        getConfigData()
    }

    override fun onDestroyView() {
        // Header views are removed and every view reference is dropped so the destroyed hierarchy
        // is not kept alive; new bindings are inflated after the next onCreateView.
        clearMyRoomHeader()
        createRoomBinding = null
        roomEntranceBinding = null
        binding = null
        miSelectTab = null
        rvRooms = null
        super.onDestroyView()
    }
}
