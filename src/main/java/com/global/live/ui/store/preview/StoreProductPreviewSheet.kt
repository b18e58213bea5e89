/*
 * Shows a centered sheet that previews a store product, with an optional panel for customizing it.
 * show() stores the preview data, privilege and discount list on a new sheet and then calls
 * showOption(). When the view is attached, initView sizes the custom panel, fills the title and
 * content, and builds one preview view chosen by the product type. bindCustomView then decides
 * from the custom type whether the panel is shown, and wires its callbacks to the kept avatar or
 * title-plate preview and to the send and buy actions.
 */
package com.global.live.ui.store.preview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.global.base.ext.getDpInt
import com.global.base.json.live.DisCousJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.app.databinding.SheetStoreProductPreviewBinding
import com.global.live.ui.me.SendFollowActivity
import com.global.live.ui.store.buyPrivilege
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class StoreProductPreviewSheet(activity: Activity) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetStoreProductPreviewBinding
    /**
     * Written only by show(). initView reads it on attach, so it must be set before the sheet is
     * attached.
     */
    var previewData: StoreProductPreviewJson? = null
        private set

    /**
     * Passed to the send and buy actions; when it is null, both panel buttons do nothing.
     */
    private var privilegeJson: PrivilegeJson? = null
    private var disCous: ArrayList<DisCousJson>? = null

    /**
     * Kept so the panel callbacks can update the live preview. It is set only for the avatar type,
     * not voice, so voice previews never receive custom updates.
     */
    private var avatarPreviewView: StoreProductPreviewAvatarVoiceView? = null
    private var titlePlatePreviewView: StoreProductPreviewTitlePlateView? = null

    override fun getView(): View {
        mBinding = SheetStoreProductPreviewBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    /**
     * initView runs on every attach, so previews are rebuilt and the panel callbacks are
     * reassigned each time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    private fun initView() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        val contentLp = mBinding.customView.layoutParams
        // Takes the smaller of 360.getDpInt() and 45% of the display height; for example, a
        // display 2000 px tall caps the panel at 900 px.
        contentLp.height = minOf(360.getDpInt(), (resources.displayMetrics.heightPixels * 0.45f).toInt())
        mBinding.customView.layoutParams = contentLp
        bindCommonInfo()
        bindPreviewView()
    }

    private fun bindCommonInfo() {
        val data = previewData ?: return
        mBinding.tvTitle.text = data.ext_content?.title
        mBinding.tvContent.text = data.ext_content?.content
    }

    private fun bindPreviewView() {
        val data = previewData ?: return
        // Clearing first keeps a re-attach from stacking previews. Resetting both references stops
        // callbacks from reaching views that have been removed.
        mBinding.flContainer.removeAllViews()
        avatarPreviewView = null
        titlePlatePreviewView = null
        // A type that matches no branch leaves the container empty, but bindCustomView still runs
        // and hides the panel.
        when (data.type) {
            StoreProductPreviewCarView.TYPE_CAR -> {
                val view = StoreProductPreviewCarView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
            }
            StoreProductPreviewBubbleView.TYPE_BUBBLE -> {
                val view = StoreProductPreviewBubbleView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
            }
            StoreProductPreviewAvatarVoiceView.TYPE_AVATAR, StoreProductPreviewAvatarVoiceView.TYPE_VOICE -> {
                val view = StoreProductPreviewAvatarVoiceView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
                if (data.type == StoreProductPreviewAvatarVoiceView.TYPE_AVATAR) {
                    avatarPreviewView = view
                }
            }
            StoreProductPreviewRoomFrameView.TYPE_ROOM_FRAME -> {
                val view = StoreProductPreviewRoomFrameView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
            }
            StoreProductPreviewRoomSkinView.TYPE_ROOM_SKIN -> {
                val view = StoreProductPreviewRoomSkinView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
            }
            StoreProductPreviewTitlePlateView.TYPE_TITLE_PLATE -> {
                val view = StoreProductPreviewTitlePlateView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
                titlePlatePreviewView = view
            }
            StoreProductPreviewProfileView.TYPE_PROFILE -> {
                val view = StoreProductPreviewProfileView(context)
                mBinding.flContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
                view.setData(data)
            }
        }
        bindCustomView(data)
    }

    private fun bindCustomView(data: StoreProductPreviewJson) {
        // Only avatar and title-plate products can carry a custom type; for example, an avatar
        // whose avatar_frame is null gets 0, so the panel is hidden.
        val isAvatar = data.type == StoreProductPreviewAvatarVoiceView.TYPE_AVATAR
        val isTitle = data.type == StoreProductPreviewTitlePlateView.TYPE_TITLE_PLATE
        val customType = when {
            isAvatar -> data.avatar_frame?.avatar?.custom_type ?: 0L
            isTitle -> data.title_plate?.custom_type ?: 0L
            else -> 0L
        }
        val isCustom = customType == StoreProductPreviewCustomView.CUSTOM_COUNTRY || customType == StoreProductPreviewCustomView.CUSTOM_TEXT
        mBinding.customView.visibility = if (isCustom) View.VISIBLE else View.GONE
        updateTitlePosition(isCustom)
        if (!isCustom) return

        // Title plates take the selected item's text. Avatars take its icon as a flag for the
        // country type, and its text otherwise.
        mBinding.customView.onItemSelected = {
            if (isTitle) {
                titlePlatePreviewView?.updateCustomText(it.text)
            } else {
                if (customType == StoreProductPreviewCustomView.CUSTOM_COUNTRY) {
                    avatarPreviewView?.updateCustomFlag(it.icon)
                } else {
                    avatarPreviewView?.updateCustomText(it.text)
                }
            }
        }
        // Opens the send screen with quantity 1L and closes the sheet, but only when a privilege
        // was supplied.
        mBinding.customView.onSendClick = {
            this.privilegeJson?.let {
                SendFollowActivity.open(context as Activity, it, disCous, 1L)
                dismiss()
            }
        }
        mBinding.customView.onBuyClick = {
            this.privilegeJson?.let {
                // The sheet closes only when the purchase callback reports 1; any other result
                // leaves it open so the user can retry or keep browsing.
                buyPrivilege(context as Activity, -1, it, disCous, 1L) { resultCode ->
                    if (resultCode == 1) {
                        dismiss()
                    }
                }
            }
        }
        // setData runs after the callbacks are assigned, so they are in place before the panel is
        // shown.
        mBinding.customView.setData(customType)
        // The entry animation plays on every bind that shows the panel, including re-attaches.
        mBinding.customView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_in))
    }

    // 根据是否有自定义装扮区域，微调标题和内容的改变位置
    private fun updateTitlePosition(isCustom: Boolean) {
        // Rebuilds the vertical constraints of the title and content from scratch, so earlier
        // connections never mix with the new ones.
        val layoutRoot = mBinding.layoutSheetDialog
        ConstraintSet().apply {
            clone(layoutRoot)

            clear(mBinding.tvTitle.id, ConstraintSet.BOTTOM)
            clear(mBinding.tvTitle.id, ConstraintSet.TOP)
            clear(mBinding.tvContent.id, ConstraintSet.BOTTOM)
            clear(mBinding.tvContent.id, ConstraintSet.TOP)

            connect(mBinding.tvTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mBinding.tvTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // The title is anchored to both parent edges, so the bias alone sets its height on
            // screen: the lower value keeps it near the top when the panel is visible.
            setVerticalBias(mBinding.tvTitle.id, if (isCustom) 0.1342f else 0.7536f)

            // The content always follows the title 8 dp below it, so moving the title moves both.
            connect(mBinding.tvContent.id, ConstraintSet.TOP, mBinding.tvTitle.id, ConstraintSet.BOTTOM)
            setMargin(mBinding.tvContent.id, ConstraintSet.TOP, 8.getDpInt())

        }.applyTo(layoutRoot)
    }

    companion object {
        /**
         * 展示商城商品预览
         */
        fun show(
            activity: Activity?,
            data: StoreProductPreviewJson? = null,
            privilegeJson: PrivilegeJson? = null,
            disCous: ArrayList<DisCousJson>? = null
        ): StoreProductPreviewSheet? {
            // Returns null without building a sheet when there is no live activity, so callers
            // must handle a null result.
            if (activity == null || activity.isFinishing) {
                return null
            }
            // The fields are assigned before showOption(), so the data is ready when initView
            // reads it on attach.
            return StoreProductPreviewSheet(activity).apply {
                this.previewData = data
                this.privilegeJson = privilegeJson
                this.disCous = disCous
                showOption()
            }
        }
    }
}
