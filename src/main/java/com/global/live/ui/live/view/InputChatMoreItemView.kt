/*
 * Shows one InputChatMoreData in an inflated binding as an icon plus a name. The companion
 * constants are the values compared against data.type. mData keeps the last item bound, so callers
 * can read it back, for example in a click handler.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.app.databinding.ViewInputChatMoreItemViewBinding

class InputChatMoreItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        //快回
        const val TYPE_QUICK_REPLY = 4

        //问答
        const val TYPE_QA = 1

        //推荐家族
        const val TYPE_FAMILY = 3

        const val TYPE_SHARE = 6

        //骰子
        const val TYPE_DICE = 2

        const val TYPE_GUILD = 7
        const val TYPE_BIZ_CARD = 5
    }

    val mBinding: ViewInputChatMoreItemViewBinding =
        ViewInputChatMoreItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun getTopIconLayoutView(): View {
        return mBinding.llTopIconLayout
    }

    var mData: InputChatMoreData? = null

    /**
     * The icon comes from drawableUrl through glideLoad when isNNNEmpty(drawableUrl) is true,
     * otherwise from drawableID. If both name fields are set, the literal string overwrites the
     * resource text. If both are null, the previous name stays on the view.
     */
    fun setData(data: InputChatMoreData) {
        mData = data
        data.run {
            if (drawableUrl.isNNNEmpty()) {
                mBinding.ivChatMoreItemContentIcon.glideLoad(drawableUrl)
            } else {
                mBinding.ivChatMoreItemContentIcon.setImageResource(drawableID)
            }
            nameStringID?.run {
                mBinding.tvChatMoreItemContentName.text = resources.getString(this)
            }

            nameStringString?.run {
                mBinding.tvChatMoreItemContentName.text = this
            }
        }
    }
}
