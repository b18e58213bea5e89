/*
 * Lets the user pick one custom item, either a country or a text, for an avatar frame preview.
 * Send and Buy forward to caller-supplied callbacks. setData records the type, sets the title and
 * fetches groups from the server. bindList then rebuilds the group rows, fills them through
 * createItem and selects the first item. select keeps exactly one view and item selected, restyles
 * the old and new views and reports the choice. customType must be set before items are built,
 * because it decides both the item layout and whether group titles show.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.json.live.PrivilegeCustomContentGroupJson
import com.global.base.json.live.PrivilegeCustomContentItemJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.api.live.LiveApi
import com.global.live.app.databinding.ItemStoreProductPreviewCustomCountryBinding
import com.global.live.app.databinding.ItemStoreProductPreviewCustomGroupBinding
import com.global.live.app.databinding.ItemStoreProductPreviewCustomTextBinding
import com.global.live.app.databinding.ViewStoreProductPreviewCustomBinding
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.resource.R

class StoreProductPreviewCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    FrameLayout(context, attrs, style) {

    private val mBinding: ViewStoreProductPreviewCustomBinding =
        ViewStoreProductPreviewCustomBinding.inflate(LayoutInflater.from(context), this, true)

    private val inflater = LayoutInflater.from(context)
    /**
     * Any value other than CUSTOM_COUNTRY builds text items, but group titles appear only for
     * CUSTOM_TEXT.
     */
    private var customType: Long = CUSTOM_COUNTRY
    private var selectedView: View? = null
    /**
     * Kept in step with selectedView by select.
     */
    private var selectedItem: PrivilegeCustomContentItemJson? = null
    var onBuyClick: (() -> Unit)? = null
    var onSendClick: (() -> Unit)? = null
    var onItemSelected: ((PrivilegeCustomContentItemJson) -> Unit)? = null

    init {
        mBinding.btnSend.text = resources.getString(R.string.Send)
        mBinding.btnBuy.text = resources.getString(R.string.Buy)
        mBinding.btnSend.setOnClickListener { onSendClick?.invoke() }
        mBinding.btnBuy.setOnClickListener { onBuyClick?.invoke() }
    }

    fun setData(type: Long) {
        customType = type
        mBinding.tvCustomTitle.text = if (type == CUSTOM_COUNTRY)
            resources.getString(R.string.gold_coin_store_custom_country_avatar_frame_title)
        else resources.getString(R.string.gold_coin_store_custom_avatar_frame_title)
        // The result is bound to the context's lifecycle. The error handler is empty, so a failed
        // request leaves the current list on screen.
        mainThread(LiveApi().getPrivilegeCustomContent(type)).compose(RxLifecycleUtil.bindUntilEvent(context)).subscribe({
            bindList(it?.list)
        }) {}
    }

    private fun bindList(groups: ArrayList<PrivilegeCustomContentGroupJson>?) {
        mBinding.llGroups.removeAllViews()
        // Reset so that the first item added below is selected again after a rebind, even if it
        // sits where the old selection was.
        selectedView = null
        groups?.forEach { group ->
            val groupBinding = ItemStoreProductPreviewCustomGroupBinding.inflate(
                inflater,
                mBinding.llGroups,
                false
            )
            // A text group with a null or empty title hides its title row, and country groups
            // never show one.
            if (customType == CUSTOM_TEXT && !group.text_title.isNullOrEmpty()) {
                groupBinding.tvGroupTitle.visibility = View.VISIBLE
                groupBinding.tvGroupTitle.text = group.text_title
            } else {
                groupBinding.tvGroupTitle.visibility = View.GONE
            }
            group.list?.forEach { item ->
                val itemBinding = createItem(groupBinding, item)
                groupBinding.flContent.addView(itemBinding)
                itemBinding.setOnClickListener { select(itemBinding, item) }
                // Only the first item across all groups is auto-selected. For groups [A, B] and
                // [C], A is selected and onItemSelected fires once while binding.
                if (selectedView == null) {
                    select(itemBinding, item)
                }
            }
            mBinding.llGroups.addView(groupBinding.root)
        }
    }

    private fun createItem(
        groupBinding: ItemStoreProductPreviewCustomGroupBinding,
        item: PrivilegeCustomContentItemJson
    ): View {
        return if (customType == CUSTOM_COUNTRY) {
            val binding = ItemStoreProductPreviewCustomCountryBinding.inflate(
                inflater,
                groupBinding.flContent,
                false
            )

            binding.tvName.text = item.name
            // The flag image gets corners rounded by 2 dp.
            binding.ivFlag.glideLoad(item.icon, null, RoundedCorners(getDpInt(2)))
            binding.root
        } else {
            val binding = ItemStoreProductPreviewCustomTextBinding.inflate(
                inflater,
                groupBinding.flContent,
                false
            )

            binding.tvText.text = item.text
            binding.root
        }
    }

    private fun select(view: View, item: PrivilegeCustomContentItemJson) {
        // Tapping the already selected view does nothing, so onItemSelected fires only when the
        // choice changes.
        if (selectedView == view) return
        selectedView?.apply { setSelectedStyle(this, false) }
        selectedView = view
        selectedItem = item
        setSelectedStyle(view, true)
        onItemSelected?.invoke(item)
    }

    private fun setSelectedStyle(view: View, selected: Boolean) {
        // Selected items get a CC_4 stroke and CC_4 text, while unselected items get a transparent
        // stroke and CT_4 text.
        val strokeColor = ContextCompat.getColor(context, if (selected) R.color.CC_4 else R.color.transparent)
        val textColor = ContextCompat.getColor(context, if (selected) R.color.CC_4 else R.color.CT_4)
        // Item roots are told apart by view class, and a view of neither class is left unstyled.
        if (view is FilletLinearLayout) {
            view.filletViewModel.setStrokeColor(strokeColor)
            view.findViewById<FakeBoldTextView>(com.global.live.app.R.id.tv_name)?.setTextColor(textColor)
        } else if (view is FilletTextView) {
            view.filletViewModel.setStrokeColor(strokeColor)
            view.setTextColor(textColor)
        }
    }

    companion object {
        const val CUSTOM_COUNTRY = 1L
        const val CUSTOM_TEXT = 2L
    }
}
