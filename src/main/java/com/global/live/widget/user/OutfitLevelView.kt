package com.global.live.widget.user

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.global.base.json.live.CollectionLevelJson

/** The outfit (collection) quality badge of a user row: shown while the member has a level. */
class OutfitLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    var collectionLevel: CollectionLevelJson? = null
        private set

    fun setData(collectionLevel: CollectionLevelJson?) {
        this.collectionLevel = collectionLevel
        visibility = if (collectionLevel == null) GONE else VISIBLE
    }
}
