/*
 * Exposes iv_pic and tv_tool_name directly on Activity and Fragment. Each public getter casts its
 * receiver to AndroidExtensionsBase and forwards to a private getter, which calls
 * findViewByIdCached with an id from com.global.live.room.R.
 */
package kotlinx.android.synthetic.main.item_create_live_tool

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_pic: ImageView
  get() = findViewByIdCached(this, R.id.iv_pic, ImageView::class.java)

/**
 * The cast throws ClassCastException when this Activity does not implement AndroidExtensionsBase.
 */
public val Activity.iv_pic: ImageView
  get() = (this as AndroidExtensionsBase).iv_pic

public val Fragment.iv_pic: ImageView
  get() = (this as AndroidExtensionsBase).iv_pic

private val AndroidExtensionsBase.tv_tool_name: TextView
  get() = findViewByIdCached(this, R.id.tv_tool_name, TextView::class.java)

public val Activity.tv_tool_name: TextView
  get() = (this as AndroidExtensionsBase).tv_tool_name

public val Fragment.tv_tool_name: TextView
  get() = (this as AndroidExtensionsBase).tv_tool_name
