/*
 * Lists voice topics in three layouts that are chosen for each item: a tip row, a two-column row
 * and a full-width card. getViewType picks the type from the item's fields,
 * onCreateAdapterViewHolder inflates the matching holder, and onBindAdapterViewHolder passes the
 * item at that position to the holder. A click does not open anything here. Instead it posts a
 * ClickVoiceGuideTopicEvent on the default EventBus carrying the topic's voice_tid, or 0 when
 * there is none. The two-column row draws two topics from one entry: the item itself on the left
 * and its rightVopiceTopic on the right.
 */
package com.global.live.ui.voice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.event.ClickVoiceGuideTopicEvent
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.global.live.widget.WebImageView
import org.greenrobot.eventbus.EventBus

class VoiceGuideTopicAdapter(context: Context) : HeaderAdapter<VoiceTopicJson>(context) {
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VoiceTopicJson>?, position: Int) {
        // The position is used unchanged as an index into mDataList.
        if (holder != null) holder.bind(mDataList.get(position), position)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<VoiceTopicJson> {
        // Type 1 is the two-column row and type 2 the tip. Any other value gets the full-width
        // card.
        if (viewType == 1) {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.item_voice_guide_topic_small, parent, false
            )
            return VoiceTopicSmallHolder(view)
        } else if (viewType == 2) {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.item_voice_guide_topic_tip, parent, false
            )
            return VoiceTopicTipHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.item_voice_guide_topic, parent, false
            )
            return VoiceTopicHolder(view)
        }
    }

    /**
     * The tip check runs first, so an item with voice_tid -1 and style 1 gets the tip layout.
     */
    override fun getViewType(position: Int): Int {
        // voice_tid == -1 marks the tip item, style == 1 the two-column item
        if (mDataList.get(position).voice_tid != null && mDataList.get(position).voice_tid == -1L) {
            return 2
        } else if (mDataList.get(position).style != null && mDataList.get(position).style == 1) {
            return 1
        }
        // Any other item takes the base type, which gets the full-width card unless it equals 1 or
        // 2.
        return super.getViewType(position)
    }

    /**
     * Full-width card with a title, a description, an image and a background resource taken from
     * the item.
     */
    inner class VoiceTopicHolder(view: View) : BaseViewHolder<VoiceTopicJson>(view) {
        /**
         * Kept so that the listener, which is set once in init, reads whichever item is bound at
         * the time of the click, also after the holder is reused.
         */
        var mItem: VoiceTopicJson? = null
        var mPosition = 0
        val tv_title: TextView
        val tv_desc: TextView
        val wiv_image: WebImageView
        val ll_content: View

        init {
            tv_title = view.findViewById(R.id.tv_title)
            tv_desc = view.findViewById(R.id.tv_desc)
            wiv_image = view.findViewById(R.id.wiv_image)
            ll_content = view.findViewById(R.id.ll_content)
            // Posts 0 when no item is bound or the item has no voice_tid.
            view.setOnClickListener {
                EventBus.getDefault().post(
                    ClickVoiceGuideTopicEvent(
                        mItem?.voice_tid ?: 0L
                    )
                )
            }
        }

        override fun bind(item: VoiceTopicJson?, position: Int) {
            mItem = item
            mPosition = position
            tv_title.text = item?.title
            tv_desc.text = item?.desc
            wiv_image.setImageURI(item?.img)
            // A null item gives resource 0, which clears the background.
            ll_content.setBackgroundResource(if ((item == null)) 0 else item.bgRes)
        }
    }

    /**
     * Two-column row. The left half shows the item and the right half shows its rightVopiceTopic,
     * and each half has its own click listener.
     */
    inner class VoiceTopicSmallHolder(view: View) : BaseViewHolder<VoiceTopicJson>(view) {
        var mItem: VoiceTopicJson? = null
        var mPosition = 0
        val tv_title_left: TextView
        val tv_desc_left: TextView
        val tv_title_right: TextView
        val tv_desc_right: TextView
        val view_left: View
        val view_right: View
        val wiv_left: WebImageView
        val wiv_right: WebImageView

        init {
            tv_title_left = view.findViewById(R.id.tv_title_left)
            tv_desc_left = view.findViewById(R.id.tv_desc_left)
            tv_title_right = view.findViewById(R.id.tv_title_right)
            tv_desc_right = view.findViewById(R.id.tv_desc_right)
            view_left = view.findViewById(R.id.view_left)
            view_right = view.findViewById(R.id.view_right)
            wiv_left = view.findViewById(R.id.wiv_left)
            wiv_right = view.findViewById(R.id.wiv_right)
            view_left.setOnClickListener {
                EventBus.getDefault().post(
                    ClickVoiceGuideTopicEvent(
                        mItem?.voice_tid ?: 0L
                    )
                )
            }
            // The right half reports the nested topic's id, or 0 when there is no right topic.
            view_right.setOnClickListener {
                EventBus.getDefault().post(
                    ClickVoiceGuideTopicEvent(
                        mItem?.rightVopiceTopic?.voice_tid ?: 0L
                    )
                )
            }
        }

        override fun bind(item: VoiceTopicJson?, position: Int) {
            mItem = item
            mPosition = position
            view_left.setBackgroundResource(
                if ((item == null)) 0 else item.bgRes
            )
            // With no right topic the right background is cleared to 0, and the right texts and
            // image are given null.
            view_right.setBackgroundResource(
                item?.rightVopiceTopic?.bgRes ?: 0
            )
            tv_title_left.text = item?.title
            tv_desc_left.text = item?.desc
            tv_title_right.text = item?.rightVopiceTopic?.title
            tv_desc_right.text = item?.rightVopiceTopic?.desc
            wiv_left.setImageURI(item?.img)
            wiv_right.setImageURI(item?.rightVopiceTopic?.img)
        }
    }

    /**
     * The tip row has fixed content, so bind only stores the item and its position.
     */
    inner class VoiceTopicTipHolder(view: View) : BaseViewHolder<VoiceTopicJson>(view) {
        var mItem: VoiceTopicJson? = null
        var mPosition = 0

        override fun bind(item: VoiceTopicJson?, position: Int) {
            mItem = item
            mPosition = position
        }
    }
}
