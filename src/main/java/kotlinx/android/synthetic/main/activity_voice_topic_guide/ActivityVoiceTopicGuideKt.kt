/*
 * Gives Activity and Fragment receivers typed access to three views, each through a private inline
 * AndroidExtensionsBase getter that calls findViewByIdCached and public getters that cast the
 * receiver and delegate. iv_back and ll_content repeat names declared in the activity_voice_topic
 * package, so a caller must import only the package matching its layout or the names become
 * ambiguous.
 */
package kotlinx.android.synthetic.main.activity_voice_topic_guide

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_back: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_back, com.global.live.widget.RtlImageView::class.java)

public val Activity.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

public val Fragment.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

private inline val AndroidExtensionsBase.ll_content: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_content, android.widget.LinearLayout::class.java)

public val Activity.ll_content: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

/**
 * Being inline, this body is copied into both public getters below, so each of them calls
 * findViewByIdCached directly.
 */
private inline val AndroidExtensionsBase.voice_guide_view: com.global.live.widget.date.VoiceGuideView
    get() = findViewByIdCached(this, com.global.live.R.id.voice_guide_view, com.global.live.widget.date.VoiceGuideView::class.java)

public val Activity.voice_guide_view: com.global.live.widget.date.VoiceGuideView
    get() = (this as AndroidExtensionsBase).voice_guide_view

public val Fragment.voice_guide_view: com.global.live.widget.date.VoiceGuideView
    get() = (this as AndroidExtensionsBase).voice_guide_view
