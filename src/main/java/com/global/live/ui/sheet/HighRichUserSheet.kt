/*
 * Shows a center sheet that asks the user for a contact value and posts it to the server, driven
 * by a HighRichUserEvent. The companion entry point shows it only on supported activities and only
 * when no other instance is flagged as showing. The init block wires up the views: a link that
 * opens the event URL, a close button that first routes through a confirm sheet, a text field that
 * enables submit once it has non-blank text, and a submit button that calls the API. getType
 * supplies the same type value to the API call and to every analytics event.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.event.HighRichUserEvent
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView
import com.solvevio.util.AndroidPlatformUtil
import com.kanyun.kace.KaceViewUtils
import com.global.live.utils.ToastUtil
import com.xl.basic.coreutils.log.XLLog

class HighRichUserSheet(activity: Activity,val event: HighRichUserEvent,val closeSheetCallback:()->Unit) : BaseCenterSheet(
    activity) {
    companion object{
        /**
         * Shared across instances so that only one sheet shows at a time. It is cleared by the
         * callback that highRichUserEvent passes in, or when the sheet leaves the window.
         */
        var isSheetShowing = false
        private const val TAG = "HighRichUserSheet"
        /**
         * Returns without showing when the activity is unsupported, when another sheet is flagged
         * as showing, or when the activity is null.
         */
        fun highRichUserEvent(event:HighRichUserEvent,activity: Activity?){
            XLLog.d(TAG,"show invoke $activity")
            if(!isTargetActivity(activity)){
                XLLog.d(TAG,"activity $activity is not target activity")
                return
            }
            if(isSheetShowing){
                XLLog.d(TAG,"HighRichUserSheet is showing...")
                return
            }
            if(activity != null) {
                // Set only after showOption returns, and only if the base class actually showed
                // the sheet.
                isSheetShowing = HighRichUserSheet(activity,event,closeSheetCallback = {
                    isSheetShowing = false
                }).showOption()
            }
        }

        /**
         * Returns true only for MainActivity, LiveRoomActivity or WebActivity; a null activity
         * fails every `is` check and gives false.
         */
        fun isTargetActivity(activity: Activity?): Boolean {
            val isSupport =
                (activity is MainActivity) ||
                 (activity is LiveRoomActivity)||
                 (activity is WebActivity)
            return isSupport
        }
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    private val liveApi by lazy {
        LiveApi()
    }
    /**
     * Tracks whether the close button has already opened the confirm sheet, so a second tap on
     * close calls closeSheet directly.
     */
    var showConfirmSheet = false
    override fun getLayoutResId(): Int? {
        return R.layout.sheet_high_rich_user
    }

    init {
        setCancelable(false)
        val contentView = this
        // ORs the underline flag into the existing paint flags, so flags already set on the view
        // are kept.
        contentView.findViewById<FilletTextView>(R.id.tv_contact).paintFlags = contentView.findViewById<FilletTextView>(R.id.tv_contact).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        contentView.findViewById<FilletTextView>(R.id.tv_contact).setOnClickListener {
            // When the event has no URL, the tap neither navigates nor logs a click event.
            event.data?.url?.let { url ->
                SchemeUtils.openActivityByUrl(context,url)
                val params: HashMap<String, Any?> = hashMapOf(
                    "mid" to HiyaBase.getMid(),
                    "type" to getType()
                )
                liveEvent(context,"click","link",params)
            }
        }
        // When popup_desc is null, the message keeps the text from the layout.
        event.data?.popup_desc?.let { msg ->
            contentView.findViewById<FilletTextView>(R.id.tv_message).text = msg
        }
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if(showConfirmSheet) {
                closeSheet()
                return@setOnClickListener
            }
            // Hides this sheet while the confirm sheet is up. Index 0 from the confirm sheet runs
            // closeSheet, index 1 makes this sheet visible again, and any other index leaves it
            // hidden.
            this.visibility = View.GONE
            HighRichUserConfirmSheet(activity, event, closeSheetCallback = { index ->
                when(index){
                    0->{
                        closeSheet()
                    }
                    1->{
                        this.visibility = View.VISIBLE
                    }
                }
            }).showOption()
            // Set even if the confirm sheet's showOption reports that it did not show.
            showConfirmSheet = true
        }
        contentView.findViewById<EditText>(R.id.et_text).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input counts as empty, so typing "   " keeps submit disabled.
                if(s == null || s.isBlank()){
                    setSubmitEnable(false)
                }else{
                    setSubmitEnable(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The keyboard is requested 300 ms later through a post on the EditText rather than during
        // construction.
        contentView.findViewById<EditText>(R.id.et_text).postDelayed({
            AndroidPlatformUtil.showSoftInput(contentView.findViewById<EditText>(R.id.et_text),context)
        },300)
        // Submit starts disabled because the field starts empty and the watcher has not fired yet.
        setSubmitEnable(false)
        contentView.findViewById<FilletTextView>(R.id.tv_submit).setOnClickListener {
            val whatsapp = contentView.findViewById<EditText>(R.id.et_text).text.toString()
            // Sends the untrimmed text. Only a non-null result shows the success toast and closes
            // the sheet; a null result leaves the sheet open. The click event below is logged
            // right away, without waiting for the response.
            liveApi.submitWhatsApp(whatsapp,getType())
                .mainThread()
                .progressSubscribe({
                    XLLog.d(TAG,"submit whatsapp result$it")
                    it?.let {
                        ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.Hiya_contact_submit_success)
                        closeSheet()
                    }
                })
            val params: HashMap<String, Any?> = hashMapOf(
                "mid" to HiyaBase.getMid(),
                "type" to getType()
            )
            liveEvent(context,"click","button",params)
        }
    }
    /**
     * Clears the shared flag on every detach, so the gate reopens even when the sheet goes away
     * without closeSheet.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isSheetShowing = false
    }
    /**
     * The callback runs first; when the sheet was created by highRichUserEvent, that callback
     * resets the shared flag. Then the sheet is dismissed and the keyboard is hidden, which
     * assumes the context is an Activity.
     */
    fun closeSheet(){
        closeSheetCallback.invoke()
        dismiss()
        AndroidPlatformUtil.hideSoftInput(context as Activity)
    }
    /**
     * Logs the show event before delegating, then returns the base result that highRichUserEvent
     * stores as the showing flag.
     */
    override fun showOption(
        rootView: ViewGroup?,
        isTop: Boolean,
        isShowNav: Boolean
    ): Boolean {
        val params: HashMap<String, Any?> = hashMapOf(
            "mid" to HiyaBase.getMid(),
            "type" to getType()
        )
        liveEvent(context,"show","guided_popup",params)
        return super.showOption(rootView, isTop, isShowNav)
    }
    /**
     * A positive type from the event wins. Otherwise the activity decides: 2 for LiveRoomActivity,
     * 3 for WebActivity, 1 for anything else. For example, a null type becomes 0 and falls
     * through, so in a WebActivity the method returns 3.
     */
    fun getType():Int{
        val type = event.data?.type?:0
        if(type > 0){
            return type
        }
        if(context is LiveRoomActivity){
            return 2
        }else if(context is WebActivity){
            return 3
        }
        return 1
    }
    /**
     * Disabled means half alpha and no clicks; enabled restores full alpha.
     */
    fun setSubmitEnable(enable:Boolean){
        val contentView = this
        if(enable){
            contentView.findViewById<FilletTextView>(R.id.tv_submit).alpha = 1f
            contentView.findViewById<FilletTextView>(R.id.tv_submit).isEnabled = true
        }else{
            contentView.findViewById<FilletTextView>(R.id.tv_submit).alpha = 0.5f
            contentView.findViewById<FilletTextView>(R.id.tv_submit).isEnabled = false
        }
    }
}
