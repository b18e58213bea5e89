/*
 * Carries the prompt, button texts and recharge options for opening the wallet; isAlertDialog
 * holds only when rc_quick is false and all three texts are non-empty.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so an empty object gives isAlertDialog false.
 */
@JsonClass(generateAdapter = true)
data class LiveWalletOpenJson(
    /**
     * String，提示语
     */
    val title : String?= null,
    /**
     * 按钮文案
     */
    val button1 : String?= null,
    val button2 : String?= null,
    /**
     * 可不传
     */
    val lk: String? = null,
    /**
     * 充值tab
     */
    val rc_tab: Int? = null,
    /**
     * 是否是快捷充值
     */
    val rc_quick: Boolean? = null,
    /**
     * 充值来源，
     */
    val rc_from: Int? = null,
    /**
     * 充值来源业务，
     */
    val from: String? = null
) {

    /**
     * 非快捷充值且标题、按钮文案齐全时
     * 弹提示框
     */
    val isAlertDialog
        get() = rc_quick == false
                && !title.isNullOrEmpty()
                && !button1.isNullOrEmpty()
                && !button2.isNullOrEmpty()
}
