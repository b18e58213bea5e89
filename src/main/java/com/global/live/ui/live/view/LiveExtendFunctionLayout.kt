/*
 * Shows a horizontal row of extension items, at most one view per key, ordered by the fixed
 * weights in weightMap. showItemView looks up a child whose tag is an ExtendBean with that key and
 * passes it new data; if none is found, it builds the matching LiveExtendItemLayout subclass, tags
 * it with its ExtendBean and inserts it by weight. hideItemView removes a child by the same tag
 * lookup. After every insert or removal, updateItemMargin gives the first child no start margin
 * and each later child 8dp. The PK cure, coin boost and room vote items hide themselves through
 * callbacks when their countdowns end.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.global.live.utils.UIUtils

/**
 * Children are found only through an ExtendBean tag, so a child without one is never matched or
 * removed by key, though it still gets a margin.
 */
class LiveExtendFunctionLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(
        context, attr
    ) {

    //通过map来控制优先级key值
    val weightMap: Map<String, ExtendBean> = mapOf(
        VIEW_WFTO to ExtendBean(0, VIEW_WFTO),
        VIEW_LUCKY_BAG to ExtendBean(1, VIEW_LUCKY_BAG),
        VIEW_INFLUENCE_LUCKY_BAG to ExtendBean(2, VIEW_INFLUENCE_LUCKY_BAG),
        VIEW_PK_CURE to ExtendBean(3, VIEW_PK_CURE),
        VIEW_PK_FIRST_BLOOD to ExtendBean(4, VIEW_PK_FIRST_BLOOD),
        VIEW_PK_COIN_BOOST_CARD to ExtendBean(5, VIEW_PK_COIN_BOOST_CARD),
        VIEW_GAME_SCORE to ExtendBean(6, VIEW_GAME_SCORE),
        VIEW_UNION to ExtendBean(7, VIEW_UNION),
        VIEW_ROOM_VOTE_START_END to ExtendBean(8, VIEW_ROOM_VOTE_START_END),
    )

    init {
        // With horizontal orientation, marginStart is the gap between neighbouring items.
        orientation = HORIZONTAL
    }

    /**
     * 扩展功能数据展示
     */
    fun showItemView(key: String, any: Any? = null) {
        var view: View? = null
        var findView = false
        // The first child with a matching key wins; the loop stops there.
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val extendBean = childView.tag
            if (extendBean != null && extendBean is ExtendBean) {
                if (extendBean.key == key) {
                    view = childView
                    findView = true
                    break
                }
            }
        }
        // An item that already exists is updated in place, so it keeps its view and its position
        // in the row.
        if (findView && view != null && view is LiveExtendItemLayout) {
            view.setData(any)
        } else {
            // This is null for a key not in weightMap. Every key handled by the when below is in
            // weightMap, so a built item always gets a bean.
            val extendBean = weightMap[key]
            var itemView: LiveExtendItemLayout? = when (key) {
                VIEW_WFTO -> {
                    LiveExtendItemWftoLayout(context, itemData = extendBean).apply {
                        setData(any)
                    }
                }

                VIEW_LUCKY_BAG -> {
                    LiveExtendItemLuckyBagLayout(context, itemData = extendBean).apply {
                        setData(any)
                    }
                }

                VIEW_INFLUENCE_LUCKY_BAG -> {
                    LiveExtendItemInfluenceLuckyBagLayout(context, itemData = extendBean).apply {
                        setData(any)
                    }
                }

                // This item is created with setData, so data from the first call for this key
                // is applied. Later calls reach setData through the reuse branch above.
                VIEW_GAME_SCORE -> {
                    LiveExtendItemGameScoreLayout(context, itemData = extendBean).apply {
                        setData(any)
                    }
                }

                VIEW_PK_FIRST_BLOOD -> {
                    LiveExtendItemPKFirstBloodLayout(context, itemData = extendBean).apply {
                        setData(any)
                    }
                }

                VIEW_PK_CURE -> {
                    LiveExtendItemPKCureLayout(context, itemData = extendBean).apply {
                        setData(any)
                        // The item removes itself when its countdown finishes. The lookup is by
                        // key, so it works wherever the item sits in the row.
                        onTimeDownFinishListener = {
                            hideItemView(VIEW_PK_CURE)
                        }
                    }
                }

                VIEW_UNION -> {
                    LiveExtendItemUnionLayout(context, itemData = extendBean).apply {
                        setData(any)
                    }
                }

                VIEW_PK_COIN_BOOST_CARD -> {
                    // This item takes its end-of-countdown action as a constructor callback
                    // instead of a listener property.
                    LiveExtendItemCoinBoostLayout(context, itemData = extendBean) {
                        hideItemView(VIEW_PK_COIN_BOOST_CARD)
                    }.apply {
                        setData(any)
                    }
                }

                VIEW_ROOM_VOTE_START_END -> {
                    LiveExtendItemRoomVoteStartEndLayout(context, itemData = extendBean).apply {

                        // The listener is set before setData, so it is already in place while
                        // setData runs.
                        onTimeDownFinishListener = {
                            hideItemView(VIEW_ROOM_VOTE_START_END)
                        }
                        setData(any)
                    }
                }

                else -> {
                    null
                }
            }
            // An unknown key adds nothing.
            if (itemView == null) {
                return
            }
            if (extendBean != null) {
                // The tag must be set before insertion, because addExtendItemView reads it to find
                // the position.
                itemView.tag = extendBean
                addExtendItemView(itemView)
            }

        }
    }

    /**
     * 隐藏某个单独的扩展视图
     */
    fun hideItemView(key: String) {
        var view: View? = null
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val extendBean = childView.tag
            if (extendBean != null && extendBean is ExtendBean) {
                if (extendBean?.key == key) {
                    view = childView
                    break
                }
            }
        }
        // Margins are recomputed so that the child that becomes first loses its 8dp gap.
        view?.let {
            removeView(it)
            updateItemMargin()
        }
    }

    /**
     * 根据key获取view
     */
    fun getItemView(key: String): View? {
        // Returns the first child tagged with this key, or null if none is shown.
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val extendBean = childView.tag
            if (extendBean != null && extendBean is ExtendBean && extendBean?.key == key) {
                return childView
            }
        }
        return null
    }

    /**
     * 根据优先级插入视图
     */
    private fun addExtendItemView(targetView: View) {
        val targetTag = targetView.tag
        var target = -1
        // The new view goes before the first child with a strictly greater weight, or at the end
        // if there is none. For example, with weights 1 and 6 in the row, adding weight 3 gives
        // index 1, so the order becomes 1, 3, 6.
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val tag = childView.tag
            if (targetTag != null && targetTag is ExtendBean && tag != null && tag is ExtendBean) {
                if (targetTag.weight < tag.weight) {
                    target = index
                    break
                }
            }
        }
        if (target != -1) {
            addView(targetView, target)
        } else {
            addView(targetView)
        }
        updateItemMargin()
    }

    /**
     * 更新item视图之间的距离间距
     */
    private fun updateItemMargin() {
        // The layout params are changed in place: index 0 gets 0 and the rest get 8dp converted to
        // pixels. For example, three children get 0, 8dp and 8dp.
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val magin = if (index == 0) {
                0
            } else {
                UIUtils.dpToPx(8f)
            }
            if (childView.layoutParams is LinearLayout.LayoutParams) {
                (childView.layoutParams as LayoutParams).marginStart = magin
            }
        }
    }

    //扩展视图，值控制优先级
    data class ExtendBean(val weight: Int, val key: String)


    companion object {
        /**
         * These strings are the keys of weightMap and the cases of showItemView.
         */
        val VIEW_WFTO: String = "wfto"
        val VIEW_LUCKY_BAG: String = "luckybag"
        val VIEW_INFLUENCE_LUCKY_BAG: String = "viewinfluenceluckybag"
        val VIEW_PK_CURE: String = "pkcure"
        val VIEW_PK_FIRST_BLOOD: String = "pkfirstblood"
        val VIEW_GAME_SCORE: String = "gamescore"
        val VIEW_UNION: String = "union"
        val VIEW_PK_COIN_BOOST_CARD: String = "viewpkcoinboostcard"

        /**
         * 房间投票活动
         */
        val VIEW_ROOM_VOTE_START_END: String = "room_vote_start_end"
    }
}
