/*
 * Offers the same six group-gift views as the Activity/Fragment file, but as extensions on View,
 * for code that holds the row's view itself. Every getter calls KaceViewUtils.findViewById with
 * the receiver, the view's R.id and its class. Nothing is stored, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.room_chat_group_gift_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.KaceViewUtils

/**
 * This property shares its name with the Activity/Fragment tv_name, and the receiver type decides
 * which of the two applies.
 */
public val View.tv_name: FakeBoldTextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_name, FakeBoldTextView::class.java)
    }

public val View.ll_content: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_content, LinearLayout::class.java)
    }

public val View.tv_content: FakeBoldTextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_content, FakeBoldTextView::class.java)
    }

public val View.iv_gift: AppCompatImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_gift, AppCompatImageView::class.java)
    }

public val View.tv_count: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)
    }

public val View.iv_avatar: AppCompatImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_avatar, AppCompatImageView::class.java)
    }
