/*
 * Provides recyclerView on Activity and Fragment by casting the receiver to AndroidExtensionsBase
 * and calling findViewByIdCached with com.global.live.R.id.recyclerView and the RecyclerView
 * class.
 */
package kotlinx.android.synthetic.main.fragment_medal

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, com.global.live.R.id.recyclerView, androidx.recyclerview.widget.RecyclerView::class.java)

public val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView
