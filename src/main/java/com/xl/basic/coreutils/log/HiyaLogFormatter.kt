/*
 * Prefixes each message with the current thread's name in brackets.
 */
package com.xl.basic.coreutils.log

class HiyaLogFormatter: XSaveLog.MsgFormatter {
    override fun format(msg: String?): String = "[${Thread.currentThread().name}] ${msg ?: "null"}"
}
