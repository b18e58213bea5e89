/*
 * Shows one row per voice topic: its prompt text, a play/stop icon and a record button whose
 * labels depend on whether the user already has a recording. Each holder wires its click listeners
 * once in `init`, and `bind` updates `mItem` and `mPosition` so those listeners act on whichever
 * item the recycled row shows now. Tapping play only posts the row position on the EventBus for a
 * subscriber to handle. Tapping record opens `VoiceRecordActivity` with the topic as a JSON
 * string, then logs a click event.
 */
package com.global.live.ui.voice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.event.ClickVoiceTopicEvent
import com.global.live.ui.activity.VoiceRecordActivity
import com.global.live.ui.live.net.json.RecordVoiceJson
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.solvevio.json.JSON

import org.greenrobot.eventbus.EventBus

class VoiceTopicAdapter(context: Context) :
    HeaderAdapter<VoiceTopicJson>(context) {

    inner class VoiceTopicHolder(itemView: View) : BaseViewHolder<VoiceTopicJson>(
        itemView
    ) {
        /**
         * Set by `bind` before any click can reach the listeners; null fields here end up as nulls
         * in the `RecordVoiceJson`.
         */
        var mItem: VoiceTopicJson? = null
        /**
         * The position from the last `bind`, which is the value the play click sends.
         */
        var mPosition = 0
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val ll_voice_play: View = itemView.findViewById(R.id.ll_voice_play)
        val iv_voice_play: ImageView = itemView.findViewById(R.id.iv_voice_play)
        val tv_voice: TextView = itemView.findViewById(R.id.tv_voice)
        val tv_record: TextView = itemView.findViewById(R.id.tv_record)

        init {
            ll_voice_play.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only the position is sent, so the subscriber must look the item up itself
                    // and later rebind the row so that `isPlay` changes the icon.
                    EventBus.getDefault().post(ClickVoiceTopicEvent(mPosition))
                }
            })
            tv_record.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val voice = RecordVoiceJson(
                        mItem?.voice_tid,
                        mItem?.title,
                        mItem?.voice_example,
                        mItem?.content_example,
                        null,
                        mItem?.voice_id,
                        mItem?.voice_url
                    )
                    // The topic travels as serialized JSON text rather than as an object.
                    VoiceRecordActivity.open(
                        mContext,
                        JSON.toJSONString(voice),
                        5
                    )
                    // The same test as in `bind`: a null `voice_id` counts as 0, so it logs
                    // `record_sound`, and an id of 12 logs `check_sound`. The event type always
                    // matches the label the user tapped.
                    if ((voice.voice_id ?: 0) > 0) {
                        val values = HashMap<String, Any?>()
                        values["topic_id"] = voice.topic_id
                        values["type"] = "check_sound"
                        liveEvent(
                            mContext,
                            "click",
                            "sound",
                            values
                        )
                    } else {
                        val values = HashMap<String, Any?>()
                        values["topic_id"] = voice.topic_id
                        values["type"] = "record_sound"
                        liveEvent(
                            mContext,
                            "click",
                            "sound",
                            values
                        )
                    }
                }
            })
        }

        /**
         * Sets the icon from `isPlay` and picks one of two label sets from `voice_id`. Every view
         * is set in both branches, so a recycled row never keeps text or colour from its earlier
         * item.
         */
        override fun bind(item: VoiceTopicJson?, position: Int) {
            mItem = item
            mPosition = position
            tv_title.setText(item?.content_example)
            if (item?.isPlay == true) {
                iv_voice_play.setImageResource(R.drawable.ic_voice_record_stop)
            } else {
                iv_voice_play.setImageResource(R.drawable.ic_voice_record_play)
            }
            // Any `voice_id` above 0 means a recording exists. A null or 0 value shows the prompt
            // to go and record.
            if ((item?.voice_id ?: 0) > 0) {
                tv_voice.setText(mContext.resources.getString(R.string.My_voice))
                tv_record.setText(mContext.resources.getString(R.string.Check_my_voice))
                tv_record.setTextColor(mContext.resources.getColor(R.color.live_white_50))
            } else {
                tv_voice.setText(mContext.resources.getString(R.string.Listen_to_how_others_answer))
                tv_record.setText(mContext.resources.getString(R.string.Go_to_record))
                tv_record.setTextColor(mContext.resources.getColor(R.color.CM_5))
            }
        }
    }

    /**
     * Passes the position to `bind` unchanged, so the holder's `mPosition` is the same index used
     * to read `mDataList`.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder<VoiceTopicJson>?, position: Int) {
        holder?.bind(
            mDataList[position],
            position
        )
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VoiceTopicJson> {
        return VoiceTopicHolder(LayoutInflater.from(
            mContext
        ).inflate(
            R.layout.item_voice_topic,
            parent,
            false
        ))
    }
}
