package com.global.live.ui.family.width

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.R
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.ui.family.adapter.RecFamilyAdapter

/**
 * A user's family as one card of the recommended-family list (item_rec_family): cover, name,
 * member count and the join button; a tap opens the family. from goes with a join request; uid is
 * the user whose page shows the card.
 */
class RecFamilyEntLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val adapter = RecFamilyAdapter(context)
    private val holder = adapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_rec_family, this, false).also { addView(it) })
    var from: String?
        get() = adapter.from
        set(value) {
            adapter.from = value
        }
    private var uid = 0L

    fun setUid(uid: Long) {
        this.uid = uid
    }

    fun setData(family: FamilyBaseInfoJson?) {
        holder.bind(family, 0)
    }
}
