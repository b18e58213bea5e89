/*
 * Shows one category of room decoration, picked by setData's type, as a three-column grid, with a
 * swipeable preview pager above it and one action button below. Tapping a grid item updates the
 * preview and the button. The button then wears the item through the outfit API, opens the item's
 * url, or, for the custom background entry, buys the feature or uploads a picked image. A custom
 * image goes from the picker to a crop screen, then ThemePreviewActivity, then a PreviewNextEvent
 * that fills the custom entry, and finally an upload whose image id roomUpdate saves. setData
 * touches mBinding, so it must run after onCreateView.
 */
package com.global.live.ui.live.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.example.upload.listener.UploadFinishCallback
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.BgCoverJson
import com.global.base.json.live.RoomDecorationPreviewInfo
import com.global.base.json.live.RoomOutfitInfoJson
import com.global.base.json.live.RoomOutfitJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.upload.Uploader
import com.global.base.utils.ActivityUtils
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.utils.setSize
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.base.BaseFragment
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.FragmentLiveRoomBackgroundBinding
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.ThemePreviewActivity
import com.global.live.ui.live.adapter.RoomDecorationAdapter
import com.global.live.ui.live.adapter.RoomDecorationPreviewAdapter
import com.global.live.ui.live.base.BaseRoomHeartManager
import com.global.live.ui.live.event.PreviewNextEvent
import com.global.live.ui.live.sheet.LiveThemeLookSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.resource.R
import com.solvevio.image.crop.Crop
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import java.io.File
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomBackgroundFragment : BaseFragment() {
    private val mApi by lazy { RoomLiveApi() }
    private val mRoomApi by lazy { RoomApi() }
    private lateinit var mBinding: FragmentLiveRoomBackgroundBinding
    /**
     * Besides the meaning noted here, mType chooses the preview pages in setPreviewContent and the
     * analytics value in getOutfitTypeEventValue, and it is sent as the outfit type to
     * wearRoomOutfit. It stays 1 until setData runs.
     */
    private var mType = 1 //1.背景 2.外框 3.手卡皮肤
    /**
     * The grid item the button acts on. The adapter click, getCurrentDec (the worn item) and a
     * wear response set it; a take-off response sets it to null.
     */
    private var mCurrentItemData: RoomOutfitInfoJson? = null
    /**
     * The background shown in the preview, which the enlarge button opens full screen. It is null
     * for types 2 and 3, so the enlarge click does nothing there.
     */
    private var mCurrentPreview: BgCoverJson? = null
    private var mRoomBgSample :String? = null
    /**
     * Called with (mType, second tab 1 or 2) when the user switches second tab. This fragment does
     * not reload the list itself.
     */
    private var mRefreshCallback : ((currentFirstTab:Int,currentSecondTab:Int)->Unit)? = null
    /**
     * Touch-down position on the preview pager, used to judge drag direction in later ACTION_MOVE
     * events.
     */
    private var previewDownX = 0f
    private var previewDownY = 0f

    /**
     * An empty customText marks a normal outfit and a non-empty one marks the custom background
     * entry from addCustomItem. Normal items update the button and preview. The custom entry hides
     * the enlarge button and opens the picker.
     */
    private val mRoomDecAdapter by lazy {
        RoomDecorationAdapter(requireContext()) {
            this.mCurrentItemData = it
            if(it?.customText.isNullOrEmpty()){
                if (mType == 1){
                    mBinding.ivEnlarge.visibility = View.VISIBLE
                }
                setButtonContent(it)
                setPreviewContent(it)
            } else {
                mBinding.ivEnlarge.visibility = View.GONE
                // An http image_url is previewed as a remote image. Any other value, such as the
                // local crop path written by eventPreviewNext, is previewed with isLocal set.
                if(it?.image_url?.contains("http") == true){
                    setPreviewContent(it)
                } else {
                    setPreviewContent(it,true)
                }
                // openImageSelect also switches the button to its apply or buy form through
                // setCustomConfirmButton.
                openImageSelect()
            }
        }
    }
    /**
     * Preview pager adapter. setPreviewContent gives it one page for backgrounds and two pages for
     * frames and card skins.
     */
    private val mPreviewAdapter by lazy {
        RoomDecorationPreviewAdapter(requireContext())
    }

    /**
     * Crop output URI, set in setSelectMedia. If reading the picked path throws, the raw picked
     * path is stored here instead.
     */
    private var mHasBeCroppedPicUri: Uri? = null
    /**
     * The picked image. setSelectMedia replaces its path with the cropped file,
     * sendCoverImageToServer uploads it, and roomUpdate clears it on success. While it is null,
     * the upload returns at once.
     */
    private var halfTemp : LocalMedia? = null
    companion object {
        /**
         * Request code for the picture picker, matched again in setSelectMedia.
         */
        const val REQ_CODE_SELECT_PICTURE = 100

        fun newInstance() = LiveRoomBackgroundFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated through LayoutInflater.from(context) rather than the inflater
        // parameter.
        mBinding = FragmentLiveRoomBackgroundBinding.inflate(LayoutInflater.from(context),container,false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click on the tab that is already selected does nothing. A click only marks the clicked
        // tab; the other tab keeps its selected state until setData resets both.
        mBinding.tvTab1.setOnClickListener {
            if (!mBinding.tvTab1.isSelected){
                setSelectTab(mBinding.tvTab1)
                mRefreshCallback?.invoke(mType,1)
            }
        }
        mBinding.tvTab2.setOnClickListener {
            if (!mBinding.tvTab2.isSelected){
                setSelectTab(mBinding.tvTab2)
                mRefreshCallback?.invoke(mType,2)
            }
        }
        // Works only for backgrounds, because mCurrentPreview is null for the other types.
        mBinding.ivEnlarge.setOnClickListener {
            mCurrentPreview?.let {
                val activity = requireActivity()
                LiveThemeLookSheet(activity ,it,mRoomBgSample).showOption()
            }
        }
        // Normal item with an empty url: wear it, but only if an item is selected. Normal item
        // with a url, or no item: open that url (null when nothing is selected). Custom entry:
        // upload when the room already has custom backgrounds enabled, otherwise ask to buy.
        mBinding.tvButton.setOnClickListener {
            if (mCurrentItemData?.customText.isNullOrEmpty()) {
                if (mCurrentItemData?.url.isNullOrEmpty() && mCurrentItemData != null) {
                    wearDecoration()
                } else {
                    HiyaBase.openActivityByUrl(requireContext(), mCurrentItemData?.url)
                }
            } else {
                if (RoomInstance.getInstance().roomJson?.enable_custom_bg_cover == true){
                    sendCoverImageToServer()
                } else {
                    buyCustomBg()
                }
            }
        }
        mBinding.rvList.apply {
            // With no item animator, notifyItemChanged swaps rows without a change animation.
            itemAnimator = null
            adapter = mRoomDecAdapter
            layoutManager = GridLayoutManager(requireContext(),3)
            addItemDecoration(RoomBgItemDecoration(this))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // isViewVisible keeps the animation from restarting on each scroll callback in the
                // same direction. Only a change of direction starts a new one.
                private var isViewVisible = true
                private var lastDy = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Hide the tab bar while the list moves forward, show it again when it moves back
                    if (dy > 0 && isViewVisible) {
                        mBinding.llTab.animate().translationY((-36).dp).setDuration(250).start()
                        isViewVisible = false
                    } else if (dy < 0 && !isViewVisible) {
                        mBinding.llTab.animate().translationY(0f).setDuration(250).start()
                        isViewVisible = true
                    }
                    lastDy = dy
                }
            })
        }
        // Page 0 starts selected to match the pager's first page. updateIndicator moves the
        // selection later.
        mBinding.indicator1.isSelected = true
        mBinding.rvPreview.apply {
            // PagerSnapHelper makes each horizontal swipe settle on exactly one preview page.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(ColorUtils.parseColor("#D9ECFF"),ColorUtils.parseColor("#B2D9FF"))
            ).apply { cornerRadius = 8.dp}
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            adapter = mPreviewAdapter
            // The listener gets the snap helper, the list and this fragment, so it can report the
            // snapped page back here.
            addOnScrollListener(RoomPreviewScrollListener(snapHelper,this,this@LiveRoomBackgroundFragment))
        }
        // The system's minimum move distance before a touch counts as a drag.
        val touchSlop = ViewConfiguration.get(mBinding.rvPreview.context).scaledTouchSlop
        // Keep horizontal swipes on the preview pager from being taken over by the parent
        mBinding.rvPreview.setOnTouchListener { v, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    previewDownX = e.x
                    previewDownY = e.y
                    // The gesture is claimed on touch-down, so the parent cannot intercept it
                    // before its direction is known.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(e.x - previewDownX)
                    val dy = abs(e.y - previewDownY)
                    // Past the touch slop, the claim is renewed for moves at least as horizontal as
                    // vertical and given up for mostly vertical ones, which the parent then takes.
                    if (dx > touchSlop && dx >= dy) {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    } else if (dy > touchSlop && dy > dx) {
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The claim is released when the gesture ends, so the parent handles the next
                    // gesture normally.
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the RecyclerView still handle the event and scroll.
            false
        }
    }

    private fun sendCoverImageToServer(){
        val temp = halfTemp ?: return
        Loading.showLoading(activity)
        // Uploads the one picked image as a "live_cover" upload. Only the first returned image id
        // is used.
        Uploader("live_cover").upload(
            arrayListOf<LocalMedia>().apply {
                add(temp)
            },
            "live_cover",null,
            object : UploadFinishCallback{
                override fun onUploadFinished(videoIds: List<Long>?, imgIds: List<Long>?, medias: ArrayList<LocalMedia>?) {
                    // The callback can arrive after the fragment has been detached, so the loading
                    // dialog is dismissed only while attached. An empty id list just dismisses the
                    // loading dialog.
                    if (!isDetached){
                        Loading.dismiss(activity)
                        if (!imgIds.isNullOrEmpty()){
                            roomUpdate(imgIds[0])
                        }
                    }
                }
                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT(e)
                    if (!isDetached){
                        Loading.dismiss(activity)
                    }
                }
            }
        )
    }
    /**
     * Sends only the background cover id and leaves the other room fields null. It does nothing
     * when there is no current room. On success it clears halfTemp, so another tap does not upload
     * the same picture again, and refreshes the room detail.
     */
    fun roomUpdate(bg_cover_id: Long){
        val roomJson = RoomInstance.getInstance().roomJson ?: return
        mRoomApi.roomUpdate(
            roomJson.room_id,null,null,null,bg_cover_id,null,null,15
        ).mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                halfTemp = null
                ToastUtil.showLENGTH_LONG(R.string.Upload_succeeded)
                (RoomHeartManager.getInstance() as BaseRoomHeartManager).refreshDetail()
            }, activity, true)
    }
    /**
     * The dialog cannot be cancelled; only Confirm starts the purchase.
     */
    private fun buyCustomBg() {
        GLAlertDialog.Builder(requireActivity())
            .setMessage(StringProtoUtil.getString("md5_3101cdb52937ffb59dc3448493bd8c13"))
            .setCancelable(false)
            .setConfirm(R.string.Confirm) {
                roomBuyLock()
            }.show()
    }

    private fun roomBuyLock() {
        // Uses the id of the first custom background config entry, or null when the list is empty
        // or missing.
        val cId = LiveConfig.getLiveConfig()?.custom_bg_cover_config?.getOrNull(0)?.id
        mRoomApi.buyCustomBgCover(cId, RoomInstance.getInstance().roomId, HiyaWalletRequestManager.BUY_CUSTOM_THEME).compose(bindToLifecycle()).mainThread()
            .progressSubscribe({
                // Status 0 is a successful purchase. The feature flag and expiry are written to
                // the local room data first, so the button logic sees the feature as enabled
                // before the detail refresh finishes.
                if (it != null && it.status != null && it.status == 0) {
                    ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_bd7c2fc31639600d48156c9b122d77e8"))
                    RoomInstance.getInstance().roomJson?.apply {
                        this.enable_custom_bg_cover = true
                    }
                    RoomInstance.getInstance().roomJson?.apply {
                        this.custom_bg_expires_in = it.custom_bg_expires_in
                    }
                    (RoomHeartManager.getInstance() as BaseRoomHeartManager).refreshDetail {
                        // The purchase is reached only from the custom entry, which sits at row 0.
                        // The refresh therefore recomputes that entry's countdown as custom_bg_et
                        // minus now in seconds; for example, 3661 seconds left shows "01:01:01".
                        mCurrentItemData?.apply {
                            val expirationTime =
                                RoomInstance.getInstance().roomJson?.custom_bg_et ?: 0L
                            val currentTime = System.currentTimeMillis() / 1000
                            val remainingSeconds = expirationTime - currentTime
                            mCurrentItemData?.customText =  getFormatCountDown(remainingSeconds)
                        }
                        mRoomDecAdapter.notifyItemChanged(0)
                    }
                    // Uploads at once if an image was already picked; with no picked image,
                    // sendCoverImageToServer returns at once.
                    sendCoverImageToServer()
                    setCustomConfirmButton()
                    return@progressSubscribe
                }
                // Status 1 shows a different message. Any other status shows nothing.
                if (it != null && it.status != null && it.status == 1) {
                    ToastUtil.showLENGTH_LONG_CENTER(StringProtoUtil.getString("md5_5d9c746047204352c459697e1e37b9b5"))
                }
            }, context)
    }

    /**
     * Finds the worn item's id (null if none) and sends it as the one being replaced. For example,
     * with id 5 worn: tapping 7 sends old id 5 and flag 0, while tapping 5 sends no old id and
     * flag 1, because the item is already in use.
     */
    private fun wearDecoration(){
        val oldWearIndex = mRoomDecAdapter.data?.indexOfFirst { it.in_use == true }
        val oldWearId = oldWearIndex?.let { if (oldWearIndex > -1) mRoomDecAdapter.data?.get(it)?.id else null }
        val newWearId = mCurrentItemData?.id

        mApi.wearRoomOutfit(mType,newWearId,mCurrentItemData?.outfit_resource,if(newWearId == oldWearId )null else oldWearId, HiyaBase.getRoomId?.invoke(),if (mCurrentItemData?.in_use == true){1} else {0}).mainThread().compose(bindUntilEvent())
            .subscribe ({
                // Status 1 is success. The response's selected_outfit and replaced_outfit replace
                // their rows by id. Both rows are swapped only when both ids are found in the
                // list.
                if (it != null && it.status == 1) {
                    ToastUtil.showLENGTH_SHORT(R.string.Saved_successfully)
                    var newIndex = mRoomDecAdapter.data?.indexOfFirst { next -> next.id  == it.selected_outfit?.id }
                    val oldIndex = mRoomDecAdapter.data?.indexOfFirst { old -> old.id  == it.replaced_outfit?.id }
                    if (oldIndex in 0 until (mRoomDecAdapter.data?.size ?: 0) && newIndex in 0 until  (mRoomDecAdapter.data?.size ?: 0) && it.replaced_outfit != null && it.selected_outfit != null ) {
                        it.selected_outfit?.isChecked = true
                        mRoomDecAdapter.data?.set(newIndex!!, it.selected_outfit ?: RoomOutfitInfoJson())
                        mRoomDecAdapter.data?.set(oldIndex!!, it.replaced_outfit ?: RoomOutfitInfoJson())
                        mRoomDecAdapter.notifyItemChanged(oldIndex!!)
                        mRoomDecAdapter.notifyItemChanged(newIndex!!)
                        setButtonContent(it.selected_outfit)
                        liveEvent("click","room_outfit_click_wear", hashMapOf<String, Any>("type" to 1, "page_type" to getOutfitTypeEventValue()))
                        mCurrentItemData = it.selected_outfit
                    }
                    // The replaced outfit is not in the list. If nothing was worn before, the new
                    // item is marked checked and becomes current. Otherwise its row is updated,
                    // the preview is cleared, the event is logged with type 0 and nothing stays
                    // current.
                    if (oldIndex == -1 && newIndex in 0 until (mRoomDecAdapter.data?.size ?: 0)) {
                        if (oldWearId == null){
                            mRoomDecAdapter.data?.set(newIndex!!,it.selected_outfit ?: RoomOutfitInfoJson())
                            setButtonContent(it.selected_outfit)
                            it.selected_outfit?.isChecked = true
                            mRoomDecAdapter.notifyItemChanged(newIndex!!)
                            liveEvent("click", "room_outfit_click_wear",hashMapOf<String, Any>("type" to 1, "page_type" to getOutfitTypeEventValue()))
                            mCurrentItemData = it.selected_outfit
                        } else {
                            mRoomDecAdapter.data?.set(newIndex!!,it.selected_outfit ?: RoomOutfitInfoJson())
                            setButtonContent(it.selected_outfit)
                            mRoomDecAdapter.notifyItemChanged(newIndex!!)
                            val map = hashMapOf<String, Any>("type" to 0, "page_type" to getOutfitTypeEventValue())
                            setPreviewContent(null)
                            liveEvent("click", "room_outfit_click_wear", map)
                            mCurrentItemData = null
                        }
                    }
                }
            },
            {
                // Network or parse errors are shown as a short toast.
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    fun setCallback(callback: ((currentFirstTab:Int,currentSecondTab:Int)->Unit)?){
        mRefreshCallback = callback
    }

    /**
     * Type 1 hides the page indicator and shows the enlarge button; types 2 and 3 do the reverse.
     * The preview height scales with the screen width minus 24dp. For example, with a 1080px width
     * and 24dp = 72px, types 2 and 3 give 1008 * 32 / 78 ≈ 413px.
     */
    fun setData(data: RoomOutfitJson, type:Int) {
        mType = type
        val previewHeight = when(type) {
            1 -> run {
                mBinding.flIndicator.visibility = View.GONE
                mRoomDecAdapter.holderType = 1
                mBinding.ivEnlarge.visibility = View.VISIBLE
                (UIUtils.getScreenWidth() - 24.dp) * 0.52421653f
            }
            2 -> run {
                mBinding.flIndicator.visibility = View.VISIBLE
                mRoomDecAdapter.holderType = 2
                mBinding.ivEnlarge.visibility = View.GONE
                (UIUtils.getScreenWidth() - 24.dp) * (32f / 78f)
            }
            3 -> run {
                mBinding.flIndicator.visibility = View.VISIBLE
                mRoomDecAdapter.holderType = 3
                mBinding.ivEnlarge.visibility = View.GONE
                (UIUtils.getScreenWidth() - 24.dp) * (32f / 78f)
            }
            else -> 0f
        }
        mBinding.rvPreview.setSize(height = previewHeight.toInt())
        mBinding.tvTab1.text = data.second_tab_list?.getOrNull(0)?.name ?: ""
        mBinding.tvTab2.text = data.second_tab_list?.getOrNull(1)?.name ?: ""
        // A null default tab counts as tab 1. A value other than 1, 2 or null leaves both tabs as
        // they were.
        if (data.default_second_tab == 1 || data.default_second_tab == null) {
            setSelectTab(mBinding.tvTab1)
            setUnSelectTab(mBinding.tvTab2)
        }
        if (data.default_second_tab == 2) {
            setSelectTab(mBinding.tvTab2)
            setUnSelectTab(mBinding.tvTab1)
        }
        this.mRoomBgSample = data.room_sample_img
        // The adapter's tab also falls back to 1 when the default is null.
        mRoomDecAdapter.tab = data.default_second_tab ?: 1
        mRoomDecAdapter.roomSampleImg = data.room_sample_img
        // The custom entry is added before the empty check, so the background list on tab 2 is
        // never empty.
        val listData = addCustomItem(data)
        if (listData.isEmpty()){
            if (data.default_second_tab == 1){
                mBinding.flEmpty.showEmpty(resources.getString(R.string.room_decor_all_none), R.drawable.ic_data_empty_1)
            }
            if (data.default_second_tab == 2){
                mBinding.flEmpty.showEmpty(resources.getString(R.string.room_decor_mine_none))
            }
        } else {
            mBinding.flEmpty.hideEmpty()
        }
        mRoomDecAdapter.setData(listData)
        // Picks up the worn item after the new data is in the adapter, so the preview and button
        // follow it.
        getCurrentDec()
        // The list height is fixed only once, on the first data load.
        if(isFirstMeasure){
            isFirstMeasure = false
            setRvListHeight()
        }
    }

    /**
     * Scrolls to the worn item and makes it current. If nothing is worn, the preview shows
     * placeholders and the button keeps its last state.
     */
    private fun getCurrentDec() {
        val data = mRoomDecAdapter.data ?: return
        val index = data.indexOfFirst { it.in_use == true }
        if (index >= 0) {
            mBinding.rvList.scrollToPosition(index)
            val item = data[index]
            mCurrentItemData = item
            setButtonContent(item)
            setPreviewContent(item)
        } else {
            setPreviewContent(null)
        }
    }

    /**
     * Copies the server list. For backgrounds on tab 2 it puts a custom entry first. That entry's
     * customText is the cost message when the countdown is zero, negative or null, and the
     * formatted countdown otherwise.
     */
    private fun addCustomItem(data: RoomOutfitJson):java.util.ArrayList<RoomOutfitInfoJson>{
        val arrayList = arrayListOf<RoomOutfitInfoJson>()
        data.list?.let { arrayList.addAll(it) }
        if (mType == 1 ){
            if(data.default_second_tab == 2 ){
                val customImg = RoomInstance.getInstance().roomJson?.custom_bg_cover
                val customPic = RoomInstance.getInstance().roomJson?.custom_bg_cover
                val custom = RoomOutfitInfoJson(
                    null,null,customImg,null,customPic,null,null,null,null,null,
                    null,null,null,null,null,null,null,
                    customText = if((data.customer_bg_countdown ?: 0L) <= 0L) {
                        data.customer_bg_cost_msg
                    } else {
                        getFormatCountDown(data.customer_bg_countdown ?: 0L)
                    }
                )
                arrayList.add(0,custom)
            }
        }

        // Only the first worn item is flagged checked; the other items keep whatever flag they
        // came with.
        arrayList.firstOrNull { it.in_use == true }?.isChecked = true
        return arrayList
    }

    /**
     * For example, 90061 seconds is 1 day with 3661 left, so "01D 01:01:01". 3661 seconds gives
     * "01:01:01", and 0 gives "00:00:00".
     */
    private fun getFormatCountDown(time:Long):String{
        val day = time / (3600 * 24)
        val hour = (time % (3600 * 24)) / 3600
        val minute = (time % 3600) / 60
        val second = time % 60

        return if (day > 0) {
            String.format(Locale.US,"%02dD %02d:%02d:%02d", day, hour, minute, second)
        } else String.format(Locale.US,"%02d:%02d:%02d", hour, minute, second)
    }
    /**
     * A null item leaves the button unchanged. Type 2 outfits get a 16dp coin icon before
     * button_msg. For styling, an item in use wins over type 2.
     */
    private fun setButtonContent(data: RoomOutfitInfoJson?) {
        if (data == null) return
        mBinding.tvButton.visibility = View.VISIBLE
        mBinding.tvButton.text = if (data.outfit_type == 2) {
            val entity = " ".setSpan(
                GlideImageSpan(mBinding.tvButton, R.drawable.ic_game_coins)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(16.dp.toInt(), 16.dp.toInt())
            )

            val content = " ${data.button_msg}"
            entity.addSpan(content)
        }else {
            data.button_msg
        }
        when {
            data.in_use == true -> setUseButton()

            data.outfit_type == 2 -> setVipButton()

            else -> setNormalButton()
        }
    }

    /**
     * Builds the preview pages for the current type. isLocal affects only the background page.
     * Frames get the same frame twice, one page per indicator, and card skins get a single page
     * and a double page.
     */
    private fun setPreviewContent(data: RoomOutfitInfoJson?, isLocal: Boolean = false) {
        if (data != null) {
            val previewList = arrayListOf<RoomDecorationPreviewInfo>()
            mPreviewAdapter.firstTab = mType
            when (mType) {
                1 -> {
                    val bgCoverJson = BgCoverJson(bg_cover_typ = data.image_type, bg_cover = data.outfit_resource)
                    previewList.add(RoomDecorationPreviewInfo(bgCover = mRoomBgSample, bgCoverJson = bgCoverJson, isLocal = isLocal))
                    mCurrentPreview = bgCoverJson
                }
                2 -> {
                    previewList.add(
                        RoomDecorationPreviewInfo(
                            border = data.outfit_resource,
                            extBorder = data.frame_cover_bg
                        )
                    )
                    previewList.add(
                        RoomDecorationPreviewInfo(
                            border = data.outfit_resource,
                            extBorder = data.frame_cover_bg
                        )
                    )
                    mCurrentPreview = null
                }
                else -> {
                    previewList.add(RoomDecorationPreviewInfo(coverSkin = data.card_skin_single))
                    previewList.add(RoomDecorationPreviewInfo(coverSkin = data.card_skin_double))
                    mCurrentPreview = null
                }
            }
            mPreviewAdapter.setData(previewList)
        }
        // With no item, the same number of empty pages is shown, so the pager and indicators keep
        // their shape.
        if (data == null) {
            val previewList = arrayListOf<RoomDecorationPreviewInfo>()
            mPreviewAdapter.firstTab = mType
            when (mType) {
                1 -> {
                    val bgCoverJson = BgCoverJson()
                    previewList.add(RoomDecorationPreviewInfo(bgCover = mRoomBgSample, bgCoverJson = bgCoverJson, isLocal = isLocal))
                    mCurrentPreview = bgCoverJson
                }
                2 -> {
                    previewList.add(RoomDecorationPreviewInfo())
                    previewList.add(RoomDecorationPreviewInfo())
                    mCurrentPreview = null
                }
                else -> {
                    previewList.add(RoomDecorationPreviewInfo())
                    previewList.add(RoomDecorationPreviewInfo())
                    mCurrentPreview = null
                }
            }
            mPreviewAdapter.setData(previewList)
        }
    }

    /**
     * The selected flag drives the tab background and text color; setUnSelectTab undoes both.
     */
    private fun setSelectTab(view: TextView) {
        view.isSelected = true
        view.setTextColor(ColorUtils.parseColor("#FFFFFF"))
    }

    private fun setUnSelectTab(view: TextView) {
        view.isSelected = false
        view.setTextColor(ColorUtils.parseColor("#A3ACB8"))
    }

    /**
     * The three button styles differ only in fill, text color and stroke; each has a 22dp corner
     * radius.
     */
    private fun setNormalButton() {
        mBinding.tvButton.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#9226FE"))
            cornerRadius = 22.dp
        }
        mBinding.tvButton.setTextColor(ColorUtils.parseColor("#FFFFFF"))
    }

    private fun setVipButton() {
        mBinding.tvButton.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#FFDD73"))
            cornerRadius = 22.dp
        }
        mBinding.tvButton.setTextColor(ColorUtils.parseColor("#744406"))
    }

    private fun setUseButton() {
        mBinding.tvButton.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#FFFFFF"))
            cornerRadius = 22.dp
            setStroke(1.dp.toInt(), ColorUtils.parseColor("#999226FE"))
        }
        mBinding.tvButton.setTextColor(ColorUtils.parseColor("#9226FE"))
    }

    /**
     * Logs the upload click and switches the button first. The picker opens only after storage and
     * camera permissions are granted; a denial shows a toast.
     */
    private fun openImageSelect() {
        val context = requireContext()
        liveEvent(context,"live_click","theme_uploadbtn")
        setCustomConfirmButton()
        PermissionProxy.with(this, object : PermissionProxyListener {
                override fun onGranted() {
                    MatisseHelper.openForSingleStaticImageSelect(
                        this@LiveRoomBackgroundFragment,
                        REQ_CODE_SELECT_PICTURE,
                        MatisseActivity::class.java
                    )
                }

                override fun onDenied(permissions: List<String>, cancel: Boolean) {
                    ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                }

                override fun onSettingBack() {
                }
            })
            .title(getString(R.string.second_application_popup_title))
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .needGoSetting(true)
            .start()
    }

    /**
     * Branches on resultCode. RESULT_OK forwards the data with its requestCode, and result code 96
     * only shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                setSelectMedia(data, requestCode)
            }

            96 -> {
                ToastUtil.showLENGTH_SHORT(R.string.Change_picture)
            }
        }
    }
    /**
     * A picker result (request 100) starts a crop into the temp folder under the same file name,
     * at screen width and 282x612dp. The crop result stores the output URI, points halfTemp at it
     * and opens ThemePreviewActivity.
     */
    private fun setSelectMedia(data: Intent?, requestCode: Int) {
        if (data != null) {
            // crop result
            if (requestCode == 69) {
                mHasBeCroppedPicUri = Crop.getOutput(data)
                halfTemp?.path = mHasBeCroppedPicUri?.path
                ThemePreviewActivity.open(requireContext() ,halfTemp)
            } else when (requestCode) {
                REQ_CODE_SELECT_PICTURE -> {
                    // Items with type 1 are skipped. The first other item is taken, and every path
                    // after it returns, so only one image is handled.
                    val result = MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
                    result.forEach {
                        if(it.type == 1) return@forEach
                        // 选择的图片，去裁剪
                        halfTemp = it
                        val path = it.path
                        try {
                            var picUri: Uri?

                            val picFile = Uri.parse("file://$path")
                            if (picFile.path != null) {
                                val fi = File(picFile.path!!)
                                // The crop output goes to the temp folder and keeps the source
                                // file's name.
                                val newFile = File(AppInstances.getPathManager().tmpFilePath, fi.name)
                                picUri = Uri.fromFile(newFile)
                                if (picFile.isAbsolute) {
                                    val dWidth = resources.displayMetrics.widthPixels
                                    Crop.crop(
                                        this, picFile, picUri, dWidth,
                                        resources.getString(R.string.crop_image),
                                        UIUtils.dpToPxF(282f), UIUtils.dpToPxF(612f)
                                    )
                                    return
                                }
                            }
                            return
                        } catch (e: Exception) {
                            // If reading the path throws, no crop or preview starts; only the raw
                            // path is kept.
                            mHasBeCroppedPicUri = Uri.parse("file://$path")
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Unless the user chose to reselect, the cropped local path becomes
     * the current item's image and resource, and row 0 and the local preview are refreshed. In
     * every case the button is shown in its confirm form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventPreviewNext(event: PreviewNextEvent){
        if(event.isReselect.not()){
            if ((mRoomDecAdapter.data?.size ?: 0) > 0){
                mCurrentItemData?.image_url = halfTemp?.path
                mCurrentItemData?.outfit_resource = halfTemp?.path
                mCurrentItemData?.image_type = 0
                mRoomDecAdapter.notifyItemChanged(0)
                setPreviewContent(mCurrentItemData,true)
            }
        }
        mBinding.tvButton.visibility = View.VISIBLE
        setCustomConfirmButton()
    }

    /**
     * Shows a 12dp coin icon followed by the item's customText, which is its cost or countdown, or
     * nothing when it is null.
     */
    private fun setBugCustomButton(corpData: RoomOutfitInfoJson?) {
        mBinding.tvButton.text = " ".setSpan(
                GlideImageSpan(mBinding.tvButton, R.drawable.ic_game_coins)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(12.dp.toInt(), 12.dp.toInt())
            ).addSpan(corpData?.customText ?: "")
    }

    /**
     * Selects indicator 0 or 1 for the preview page; any other position clears both.
     */
    fun updateIndicator(position:Int) {
        mBinding.indicator1.isSelected = position == 0
        mBinding.indicator2.isSelected = position == 1
    }

    /**
     * Value sent with wear analytics events; any unknown type sends an empty string.
     */
    private fun getOutfitTypeEventValue(): String {
        return when (mType) {
            1 -> "bg"
            2 -> "frame"
            3 -> "cardtheme"
            else -> ""
        }
    }
    /**
     * Delayed by one second, so the list and the views around it have been laid out before they
     * are measured.
     */
    private fun setRvListHeight(){
        mBinding.rvList.postDelayed(mRunnable,1000)
    }
    /**
     * Shows the apply label when custom backgrounds are enabled, otherwise the coin and cost text.
     * Both use the normal button style.
     */
    private fun setCustomConfirmButton(){
        if (RoomInstance.getInstance().roomJson?.enable_custom_bg_cover == true){
            mBinding.tvButton.text = resources.getString(R.string.room_decor_item_button_apply)
        } else {
            setBugCustomButton(mCurrentItemData)
        }
        setNormalButton()
    }
    private var isFirstMeasure = true
    /**
     * Does nothing if the context is already destroyed. Otherwise it fixes the list height to its
     * measured height, or, if that is 0, to the gap between the preview's bottom and the button's
     * top. For example, bottom 600 and top 1800 give 1200.
     */
    private val mRunnable = Runnable {
        if (ActivityUtils.isDestroy(context)) return@Runnable
        var height = mBinding.rvList.height
        if (height <= 0) {
            height =
                mBinding.rvPreview.bottom.let { mBinding.flButton.top - it }
        }
        mBinding.rvList.setSize(height = height)
    }
}
