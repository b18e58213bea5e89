/*
 * Shows a bottom sheet for sharing a room, a web page or a super ATM result: the constructor's
 * source string picks which preview card is inflated into the image container and whether the
 * friend-share pager is shown. A share request then fills mData, whose external_url feeds the copy
 * and "more" buttons. Save, moment and "more" capture the preview container as a bitmap, either
 * for the gallery or for a system share chooser. Share outcomes for web shares are reported
 * through shareReport: on attach, after a post event, and when the app returns from another app
 * after the "more" button. Listener and EventBus registration happen on attach and are undone on
 * detach, together with deleting the gallery images this sheet saved.
 */
package com.global.live.ui.group.sheet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.group.CommonShareResultJson
import com.global.base.json.live.ShareTypeJson
import com.global.base.json.live.SuperAtmSheetJson
import com.global.base.utils.CaptureUtils
import com.global.base.utils.ColorUtils
import com.global.base.utils.DateUtils
import com.global.base.utils.FileUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.PermissionEvent
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.app.databinding.SheetGeneralShareLayoutBinding
import com.global.live.app.databinding.ViewGeneralShareRoomShareLayoutBinding
import com.global.live.app.databinding.ViewGeneralShareSuperAtmLayoutBinding
import com.global.live.app.databinding.ViewGeneralShareWebShareLayoutBinding
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.common.AppController
import com.global.live.event.SendPostEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.indicator.ShareGroupINavigatorAdapter
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.global.resource.R
import com.solvevio.common.PathManager
import com.solvevio.delegate.ProcessDelegate
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

import java.io.File
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Bottom sheet whose layout depends on shareFromString, which is matched against SHARE_FROM_ROOM,
 * SHARE_FROM_WEB or SHARE_FROM_SUPER_ATM. For web shares, mWebFromData is both the request body
 * and the source of report fields. mShareObject is only read when it is a SuperAtmSheetJson.
 */
class GeneralShareSheet(activity: Activity, val shareFromString: String, var mWebFromData: JSONObject? = null, var mShareObject: Any? = null) : BaseBottomSheet(activity), View.OnClickListener, ProcessDelegate.OnAppForegroundChangeListener {

  /**
   * Latest share-request result; null until the first request succeeds, so copy and "more" do
   * nothing with a link before then.
   */
  var mData: CommonShareResultJson? = null

  // 浏览器回调
  var shareCallback: ((JSONObject) -> Unit)? = null

  val roomApi by lazy { RoomApi() }

  /**
   * Gallery URIs saved for moment posts, deleted when the sheet leaves the window.
   */
  val deleteImageList by lazy { arrayListOf<Uri?>() }

  /**
   * Returns null when there is no web data or no "is_same_area" key, so callers can tell "absent"
   * apart from false.
   */
  fun getIsSameArea(): Boolean? {
    if (mWebFromData != null && mWebFromData!!.has("is_same_area")) {
      return mWebFromData!!.optBoolean("is_same_area")
    }
    return null
  }

  override fun getView(): View {
      mBinding = SheetGeneralShareLayoutBinding.inflate(LayoutInflater.from(context), this, false)
      return mBinding.root
    }

  /**
   * Clears the static INSTANCE and the callback before cleanup, so nothing reaches this sheet
   * through them after detach.
   */
  override fun onDetachedFromWindow() {
    INSTANCE = null
    shareCallback = null
    if (deleteImageList.isNNNEmpty()) {
      // The deletes are wrapped so that a failing content-resolver delete cannot break detaching.
      try {
        deleteImageList.forEach {
          context.contentResolver.delete(it!!, null, null)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    ProcessDelegate.getInstance().removeListener(this)
    EventBus.getDefault().unregister(this)
    super.onDetachedFromWindow()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Status 1 marks the sheet being shown; it is only sent when web data exists.
    shareReport(1)
    ProcessDelegate.getInstance().registerListener(this)
    EventBus.getDefault().register(this)
  }

  /**
   * initView reads the lateinit mBinding, so the binding from getView must already be set at this
   * point.
   */
  init {
    INSTANCE = this
    initView()
    liveEvent("new", "share_page")
  }

  private fun initView() {
    mBinding.llGeneralShareSave.setOnClickListener(this)
    mBinding.llGeneralShareCopy.setOnClickListener(this)
    mBinding.llGeneralShareMoment.setOnClickListener(this)
    mBinding.llGeneralShareMore.setOnClickListener(this)
    mBinding.layoutSheetDialog.setOnClickListener(this)
    // An empty listener makes the content container consume taps, so they do not fall through to
    // layoutSheetDialog, which dismisses the sheet.
    mBinding.llShareContentContainer.setOnClickListener {}
    when {
      shareFromString == SHARE_FROM_ROOM -> {
        initShareRoomTopLayout()
        initShareContent()
      }
      shareFromString == SHARE_FROM_WEB -> {
        initShareWebTopLayout()
        // Web shares show the friend pager unless the page passes hasPersonList=false; a missing
        // key counts as true.
        if (mWebFromData?.optBoolean("hasPersonList", true) == true) {
          initShareContent()
        }
      }
      shareFromString == SHARE_FROM_SUPER_ATM -> {
        initShareSuperAtmLayout()
      }
    }
    // Always fetches share data once at creation, whichever source was chosen.
    requestCommonShare()
  }

  /**
   * 请求分享数据并更新mData
   */
  private fun requestCommonShare(groupId: Long? = null, requestCallback: ((Boolean) -> Unit)? = null, buttonType: Int? = null) {
    // Builds the request body per source, falling back to an empty object for an unknown source or
    // a null mWebFromData.
    val json = when (shareFromString) {
      SHARE_FROM_ROOM -> JSONObject().apply {
        put("share_type", 1)
      }
      // For web the same JSONObject is used, so the puts below also add room_id and the optional
      // group_id and button_type to mWebFromData itself.
      SHARE_FROM_WEB -> mWebFromData
      SHARE_FROM_SUPER_ATM -> JSONObject().apply {
        put("sub_share_type", 8)
        put("share_type", 3)
      }
      else -> null
    } ?: JSONObject()
    json.put("room_id", RoomInstance.instance.roomId)
    groupId?.let { json.put("group_id", it) }
    // Only the "more" button passes a buttonType, with value 2.
    buttonType?.let { json.put("button_type", buttonType) }
    roomApi.commonShare(json)
      .compose(bindUntilEvent())
      .mainThread()
      .progressSubscribe({
        // mData is replaced only on success; on failure the previous value stays and the callback
        // gets false.
        mData = it
        requestCallback?.invoke(true)
      }) {
        requestCallback?.invoke(false)
      }
  }

  /**
   * Public re-request for a given group; it sends no button_type.
   */
  fun refreshCommonShare(groupId: Long?, requestCallback: (Boolean) -> Unit) {
    requestCommonShare(groupId, requestCallback)
  }

  private fun initShareWebTopLayout() {
    mBinding.flShareImageContainer.visibility = View.VISIBLE
    val topBinding = ViewGeneralShareWebShareLayoutBinding.inflate(LayoutInflater.from(context), mBinding.flShareImageContainer, true)
    // A missing share_type reads as 0; only type 3 hides the logo row.
    val shareType = mWebFromData?.optInt("share_type", 0)
    if (shareType == 3) {
      topBinding.llGeneralShareLogo.visibility = View.GONE
    }
    val previewImg = mWebFromData?.optString("previewImg")
    // org.json's optString returns an empty string for a missing key, so this check only fails
    // when mWebFromData itself is null.
    if (previewImg != null) {
      topBinding.ivGeneralShareWeb.glideLoad(previewImg)
      val previewImgW2H = mWebFromData?.optDouble("previewImgW2H", 2.0 / 3.0)
      if (previewImgW2H != null && previewImgW2H > 0) {
        // The width-to-height value is inverted before setRatio; with the default 2/3 the ratio
        // passed is 1.5.
        topBinding.ivGeneralShareWeb.setRatio(1 / previewImgW2H.toFloat())
      }
    }
  }

  private fun initShareRoomTopLayout() {
    mBinding.flShareImageContainer.visibility = View.VISIBLE
    val topBinding = ViewGeneralShareRoomShareLayoutBinding.inflate(LayoutInflater.from(context), mBinding.flShareImageContainer, true)
    topBinding.tvGeneralRoomDesc.background = GradientDrawable().apply {
      orientation = GradientDrawable.Orientation.TOP_BOTTOM
      colors = intArrayOf(ColorUtils.parseColor("#DA26FE"), ColorUtils.parseColor("#9226FE"))
      cornerRadius = UIUtils.dpToPx(12f).toFloat()
    }
    RoomInstance.instance.roomDetailJson?.room_info?.let { roomInfo ->
      topBinding.ivGeneralShareRoomIcon.glideLoad(roomInfo.cover, null, RoundedCorners(UIUtils.dpToPx(8f)))
      topBinding.tvGeneralShareRoomTitle.text = roomInfo.title ?: ""
      // Video rooms show "MID:" with the fangzhuId value; other rooms show the localized room id
      // label and room_info.room_id.
      topBinding.tvGeneralShareRoomId.text = if (RoomInstance.instance.isVideoRoom()) "MID:${RoomInstance.instance.fangzhuId()}" else "${resources.getString(R.string.room_id)}:${roomInfo.room_id}"
    }
    HiyaBase.getUser()?.let { user ->
      topBinding.ivGeneralShareUserIcon.setAvatar(user)
      topBinding.tvGeneralShareUserName.text = user.name ?: ""
      // Missing gender and birth fall back to 0. The last argument is 0 when the user passes
      // isSelf, otherwise gender_fixed or 0.
      topBinding.gendeLinearLayout2.setGender(user.gender ?: 0, DateUtils.getAgeFromBirthTime(user.birth ?: 0)
        , if (HiyaBase.isSelf(user.id)) 0 else user.gender_fixed ?: 0)
    }
  }

  private fun initShareSuperAtmLayout() {
    mBinding.flShareImageContainer.visibility = View.VISIBLE
    val topBinding = ViewGeneralShareSuperAtmLayoutBinding.inflate(LayoutInflater.from(context), mBinding.flShareImageContainer, true)
    topBinding.tvGeneralShareSuperAtmValue.setTypeface(null, Typeface.BOLD_ITALIC)
    topBinding.llGeneralShareSuperAtmContent.background = GradientDrawable().apply {
      orientation = GradientDrawable.Orientation.TOP_BOTTOM
      colors = intArrayOf(ColorUtils.parseColor("#FF3861"), ColorUtils.parseColor("#FF3861")
        , ColorUtils.parseColor("#FFCE9D"), ColorUtils.parseColor("#FFE5BF"), ColorUtils.parseColor("#FFF5E2"))
    }
    // Amount and image are only filled when mShareObject is a SuperAtmSheetJson; otherwise the
    // card keeps its layout defaults.
    if (mShareObject is SuperAtmSheetJson) {
      val superAtmSheetJson = mShareObject as SuperAtmSheetJson
      topBinding.tvGeneralShareSuperAtmValue.text = superAtmSheetJson.currency_amount
      topBinding.ivGeneralShareSuperAtmMessage.glideLoad(superAtmSheetJson.super_atm_image)
    }
    HiyaBase.getUser()?.let { user ->
      topBinding.ivGeneralShareSuperAtmIcon.setAvatar(user)
      topBinding.tvGeneralShareSuperAtmName.text = user.name ?: ""
      topBinding.tvGeneralShareSuperAtmId.text = "ID:${user.id}"
    }
  }

  /**
   * Sets up the friend-share area: shows the moment button, lets "more" size to its content, and
   * builds one pager page per share type.
   */
  private fun initShareContent() {
    mBinding.llGeneralShareMoment.visibility = View.VISIBLE
    (mBinding.llGeneralShareMore.layoutParams as? LinearLayout.LayoutParams)?.let {
      it.width = ViewGroup.LayoutParams.WRAP_CONTENT
      it.weight = 0f
    }
    mBinding.llGeneralShareContent.visibility = View.VISIBLE
    val shareTypeList = arrayListOf<ShareTypeJson>()
    LiveConfig.liveConfig.share_types?.let { shareTypes ->
      if (shareTypes.isNNNEmpty().not()) return@let
      // Only the fangzhu of a TYPE_2P room gets every configured share type; everyone else keeps
      // only entries with share_type 0.
      if (RoomInstance.instance.type == RoomInstance.TYPE_2P && RoomInstance.instance.isFangzhu()) {
        LiveConfig.liveConfig.share_types?.let { list -> shareTypeList.addAll(list) }
      } else {
        // 只添加朋友
        LiveConfig.liveConfig.share_types?.forEach {
          if (it.share_type == 0) {
            shareTypeList.add(it)
          }
        }
      }
    }
    // Guarantees at least one page: an empty list becomes a single "friends" entry of type 0.
    if (shareTypeList.isEmpty()) {
      shareTypeList.add(ShareTypeJson("friends", 0))
    }
    // With a single page there is nothing to switch between, so the tab indicator is hidden.
    if (shareTypeList.size < 2) {
      mBinding.flGeneralShareIndicator.visibility = View.GONE
    }
    val shareGroupINavigatorAdapter = ShareGroupINavigatorAdapter(shareTypeList)
    shareGroupINavigatorAdapter.registerViewPager(mBinding.viewpagerGeneral)
    val commonNavigator = CommonNavigator(context).also {
      it.setmIsNeedBottomMargin(0)
      it.isAdjustMode = true
      it.adapter = shareGroupINavigatorAdapter
    }
    mBinding.indicatorGeneral.navigator = commonNavigator
    val adapter = GeneralSharePageAdapter().also {
      it.setData(shareTypeList)
    }
    mBinding.viewpagerGeneral.adapter = adapter
    // Keeps the page adapter in the public field as well as on the pager.
    this.adapter = adapter
    // Forwards pager scroll and selection to the indicator so the tabs track swipes.
    mBinding.viewpagerGeneral.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mBinding.indicatorGeneral.onPageScrolled(position, positionOffset, positionOffsetPixels)
      }

      override fun onPageSelected(position: Int) {
        mBinding.indicatorGeneral.onPageSelected(position)

      }

      override fun onPageScrollStateChanged(state: Int) {
        mBinding.indicatorGeneral.onPageScrollStateChanged(state)
      }
    })
  }


  private lateinit var mBinding: SheetGeneralShareLayoutBinding

  override fun onClick(v: View) {
    // Any click clears the pending "other app" timestamp; only the "more" branch sets it again.
    shareToOtherAppClickTime = null
    when (v) {
      mBinding.llGeneralShareSave -> {
        saveImage()
        liveEvent("download", "share_picture")
      }
      mBinding.llGeneralShareCopy -> {
        mData?.external_url?.let { externalUrl ->
          TBUtils.copyTxt(externalUrl, R.string.share_toast_copied)
        }
        liveEvent("copy", "share_link")
      }
      mBinding.llGeneralShareMoment -> {
        shareToMoment()
        liveEvent("send", "share_moment")
      }
      mBinding.llGeneralShareMore -> {
        mData?.external_url?.let { externalUrl ->
          shareToOtherAppClickTime = 0
          shareBitmapToOtherApp(externalUrl)
        }
        // Sends a separate share request tagged button_type 2, even when no link was available.
        requestCommonShare(buttonType = 2)
        liveEvent("share", "other_platform")
      }
      mBinding.layoutSheetDialog -> dismiss()
    }
  }

  /**
   * Needs WRITE_EXTERNAL_STORAGE, then saves a capture of the preview to the gallery and opens
   * post creation with the new URI. That URI is queued for deletion when the sheet detaches.
   */
  private fun shareToMoment() {
    PermissionProxy.with(context as Activity?, object : PermissionProxyListener {
      override fun onGranted() {
        val bitmap = CaptureUtils.captureView1(mBinding.flShareImageContainer)
        bitmap?.let {
          CaptureUtils.saveToGallery(context, it)
            .observeOn(AndroidSchedulers.mainThread())
            .progressSubscribe({
              deleteImageList.add(it)
              HiyaBase.openPostCreateActivity?.invoke(context, it!!)
            }, false) {
              ToastUtil.showLENGTH_SHORT_CENTER(R.string.Failed)
            }
        }
      }

      override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
        // Denial shows a toast and reports the denied permissions under code 5.
        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
        PermissionEvent.report(5,
          permissions)
      }

      override fun onSettingBack() {}
    }).title(
      AppController.instance?.getString(R.string.second_application_popup_title))
      .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .needGoSetting(true)
      .start()
  }

  /**
   * Shares through the system chooser, preferring a screenshot plus the link and falling back to
   * the link alone when capture, saving or URI creation fails.
   */
  private fun shareBitmapToOtherApp(shareUrl: String) {
    val file = PathManager.getInstance().getScreenshotFile("generalShare")
    // Removes older files in the screenshot directory but keeps the target, so only this share's
    // screenshot stays there.
    FileUtil.deleteFilesExcept(PathManager.getInstance().screenshotParentFile, file)
    val bitmap = CaptureUtils.captureView1(mBinding.flShareImageContainer)
    if (bitmap != null) {
      CaptureUtils.saveToFile(bitmap, file.absolutePath)
        .compose(bindUntilEvent())
        .subscribe(Action1 {
          shareToOtherApp(createImageShareUri(file), shareUrl)
        }, Action1 {
          shareToOtherApp(null, shareUrl)
        })
    } else {
      shareToOtherApp(null, shareUrl)
    }
  }

  /**
   * Returns null if the file was not written or the FileProvider URI cannot be built (any
   * exception is swallowed by runCatching), which makes the caller send text only.
   */
  private fun createImageShareUri(file: File): Uri? {
    if (!file.exists()) {
      return null
    }
    return runCatching {
      // The authority is the app package name plus ".fileprovider".
      FileUtil.createUri(file, context.packageName + ".fileprovider")
    }.getOrNull()
  }

  private fun shareToOtherApp(bitmapUri: Uri?, shareUrl: String) {
    try {
      val intent = Intent()
      intent.action = Intent.ACTION_SEND
      intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
      val type: String
      if (bitmapUri != null) {
        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        type = "image/*"
      } else {
        type = "text/plain"
      }
      intent.type = type
      // NEW_TASK lets the start work from a non-activity context; the read grant lets the
      // receiving app open the content URI.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
      context.startActivity(Intent.createChooser(intent, StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Reports a share status only for web shares, then passes it to the page callback as
   * {"result":1,"channel":status}. Statuses used here are 1 (shown), 4 (post sent) and 5 (returned
   * from another app).
   */
  fun shareReport(status: Int) {
    if (mWebFromData != null) {
      val map = HashMap<String, Any?>()
      map["status"] = status
      // Missing keys fall back to 0 or an empty string; room_id comes from the current room, not
      // the web data.
      map["activity_id"] = mWebFromData?.optLong("id", 0)
      map["field_type"] = mWebFromData?.optInt("share_type", 0)
      map["sub_pay_type"] = mWebFromData?.optInt("sub_share_type", 0)
      map["share_type_unid"] = mWebFromData?.optString("share_type_unid", "")
      map["room_id"] = RoomInstance.instance.roomId
      liveEvent("share", "success_result", map)
      if (shareCallback != null) {
        shareCallback?.invoke(JSONObject().put("result", 1).put("channel", status))
      }
    }
  }

  /**
   * Same permission flow as shareToMoment, but only saves the capture and toasts the outcome; no
   * URI is kept for deletion.
   */
  private fun saveImage() {
    PermissionProxy.with(context as Activity?, object : PermissionProxyListener {
      override fun onGranted() {
        val bitmap = CaptureUtils.captureView1(mBinding.flShareImageContainer)
        bitmap?.let {
          CaptureUtils.saveToGallery(context, it)
            .observeOn(AndroidSchedulers.mainThread())
            .progressSubscribe({
              ToastUtil.showLENGTH_SHORT_CENTER(R.string.share_toast_saved)
            }, false) {
              ToastUtil.showLENGTH_SHORT_CENTER(R.string.share_toast_save_failure)
            }
        }
      }

      override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
        PermissionEvent.report(5,
          permissions)
      }

      override fun onSettingBack() {}
    }).title(AppController.instance?.getString(R.string.second_application_popup_title))
      .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .needGoSetting(true)
      .start()
  }

  /**
   * Null means no pending share, 0 means "more" was tapped, and a positive value is when the app
   * went to the background afterwards.
   */
  var shareToOtherAppClickTime: Long? = null
  override fun onForeground(activity: Activity?, duration: Long, start: Long, end: Long) {
    shareToOtherAppClickTime?.let {
      // Counts as shared only after more than 3000 ms away. For example, background at 10000 and
      // foreground at 14500 gives 4500, so status 5 is sent once and the value is cleared. A
      // return at 12000 sends nothing and keeps 10000.
      if (it != 0L && System.currentTimeMillis() - it > 3000L) {
        shareReport(5)
        shareToOtherAppClickTime = null
      }
    }
  }

  override fun onBackground(activity: Activity?, duration: Long, start: Long, end: Long) {
    shareToOtherAppClickTime?.let {
      // Only updates when a share is pending; each backgrounding restarts the timer.
      shareToOtherAppClickTime = System.currentTimeMillis()
    }
  }

  /**
   * Runs on the main thread while attached, since registration happens in onAttachedToWindow;
   * every SendPostEvent reports status 4.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun SendPostEvent(sendPostEvent: SendPostEvent) {
    shareReport(4)
  }


  var adapter: GeneralSharePageAdapter? = null

  /**
   * Pager adapter whose pages are each one GeneralSharePageView bound to a ShareTypeJson.
   */
  inner class GeneralSharePageAdapter : HeaderAdapter<ShareTypeJson>(context) {
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<ShareTypeJson>, position: Int) {
      holder.bind(mDataList[position], position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<ShareTypeJson> {
      return GeneralSharePageHolder(
        GeneralSharePageView(context).apply {
          // -1 for both sizes is MATCH_PARENT, which ViewPager2 pages require.
          layoutParams = ViewGroup.LayoutParams(-1, -1)
        })
    }
  }

  inner class GeneralSharePageHolder(val view: GeneralSharePageView) : BaseViewHolder<ShareTypeJson>(view) {
    override fun bind(item: ShareTypeJson?, position: Int) {
      view.setShareTypeJson(item)
    }

  }

  companion object {

    /**
     * Points at the most recently constructed sheet; detach sets it back to null.
     */
    var INSTANCE: GeneralShareSheet? = null

    const val SHARE_FROM_ROOM = "room"
    const val SHARE_FROM_SUPER_ATM = "super_atm"
    const val SHARE_FROM_WEB = "web"
  }
}
