package kotlinx.android.synthetic.main.activity_select_country

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.indexLayout: android.view.View
    get() = findViewByIdCached(this, com.global.live.app.R.id.indexLayout, android.view.View::class.java)

public val Activity.indexLayout: android.view.View
    get() = (this as AndroidExtensionsBase).indexLayout

public val Fragment.indexLayout: android.view.View
    get() = (this as AndroidExtensionsBase).indexLayout

private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.app.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView
