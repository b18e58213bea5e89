/*
 * Kotlin shortcuts over UIUtils, ToastUtil, the JSON library and EventBus: dp and screen-size
 * values, JSON to and from strings, short toasts, null-tolerant emptiness and positivity checks,
 * and setters for view visibility and selection. The file-level JvmName makes Java see these
 * top-level members on KtUtilsKt, and they keep no state.
 */
@file:JvmName("KtUtilsKt")

package com.global.live.ui.live.ext

import android.view.View
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus

/**
 * dp转px
 */
val Float.dp: Float
    get() = UIUtils.dpToPxF(this)

/**
 * dp转px
 */
val Int.dp: Float
    get() = UIUtils.dpToPxF(this.toFloat())

/**
 * 获取屏幕宽度
 */
val screenWidth: Int
    get() = UIUtils.getScreenWidth()

/**
 * 获取屏幕高度
 */
val screenHeight: Int
    get() = UIUtils.getScreenHeight()

/**
 * 把对象变成json字符串
 */
val Any.toJSONString: String
    get() = JSON.toJSONString(this)

/**
 * String -> Object
 */
fun <T> String.toObject(clazz: Class<T>): T {
    return JSON.parseObject(this, clazz)
}

/**
 * Toast
 */
fun String.toast() {
    // Each toast overload hands its receiver to the matching ToastUtil.showLENGTH_SHORT overload.
    ToastUtil.showLENGTH_SHORT(this)
}

/**
 * Toast
 */
fun Int.toast() {
    ToastUtil.showLENGTH_SHORT(this)
}

/**
 * Toast
 */
fun Throwable.toast() {
    ToastUtil.showLENGTH_SHORT(this)
}

/**
 * Collection.isNNNEmpty
 */
fun <T> Collection<T>?.isNNNEmpty() = this != null && isNotEmpty()

/**
 * String.isNNNEmpty
 */
fun String?.isNNNEmpty() = this != null && length > 0

/** The call forms `isNNNEmpty(x)` of the two above. */
@JvmName("isNNNEmptyOf")
fun isNNNEmpty(s: String?) = s.isNNNEmpty()

/**
 * Both wrappers share this JVM name, and Java picks between them by parameter type, String or
 * Collection.
 */
@JvmName("isNNNEmptyOf")
fun <T> isNNNEmpty(c: Collection<T>?) = c.isNNNEmpty()

/**
 * invisible
 */
fun View?.invisible() {
    // Safe calls make these view setters do nothing on a null view.
    this?.visibility = View.INVISIBLE
}

/**
 * visible
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * gone
 */
fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * selected
 */
fun View?.selected() {
    this?.isSelected = true
}

/**
 * un selected
 */
fun View?.unSelected() {
    this?.isSelected = false
}

/**
 * send event
 */
fun postEvent(any: Any) {
    // Posts to the default EventBus, the same bus MyLiveListAdapter posts to.
    EventBus.getDefault().post(any)
}

/**
 * this > 0
 */
fun Int?.thanZero() = (this ?: 0) > 0

/**
 * this > 0
 */
fun Long?.thanZero() = (this ?: 0L) > 0L
