/*
 * A filter button that shows an icon from the given TabBean and a title that starts hidden. The
 * bean's tag is stored as the view's tag, and updateSelectState compares a selected tag against it
 * to switch between the default and selected icon and to show or hide the title.
 */
package com.global.live.ui.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.utils.UIUtils
import com.global.live.app.databinding.ViewChatUnionReceptionFilterItemLayoutBinding

/**
 * description: 偶遇聊天筛选button
 */
class ChatUnionReceptionHeaderFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val data: ChatUnionReceptionHeaderLayout.TabBean
) : FrameLayout(context, attrs, defStyleAttr) {
    val mBinding: ViewChatUnionReceptionFilterItemLayoutBinding =
        ViewChatUnionReceptionFilterItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val p = UIUtils.dpToPx(4f)
        this.setPadding(p, 0, p, 0)
        mBinding.run {
            ivFilterIcon.setImageResource(data.defaultIconID)
            data.titleID?.let {
                tvFilterTitle.text = context.getString(it)
            }
            // This runs after titleID, so when both are set, titleString is the text shown.
            data.titleString?.let {
                tvFilterTitle.text = it
            }
            // The title stays hidden until updateSelectState matches this view's tag.
            tvFilterTitle.visibility = GONE
            tag = data.tag
        }
    }


    fun updateSelectState(selectTag: String) {
        // A null tag on the bean never equals selectTag, so that item always keeps the default
        // state.
        if (selectTag == this.tag) {
            mBinding.run {
                ivFilterIcon.setImageResource(data.selectIconID)
                tvFilterTitle.visibility = VISIBLE
            }
        } else {
            mBinding.run {
                ivFilterIcon.setImageResource(data.defaultIconID)
                tvFilterTitle.visibility = GONE
            }
        }
    }
}
