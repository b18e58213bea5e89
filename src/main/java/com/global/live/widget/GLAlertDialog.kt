package com.global.live.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * The app's confirm dialog: a message (and title), a confirm and a cancel button, an optional
 * "don't ask again" box (setSelectText) or single-choice list (setPickData). Each button runs its
 * listener with the button, then closes the dialog unless setDismiss(false) (confirm) or
 * setDismiss_2(false) (cancel) keep it open.
 */
class GLAlertDialog {
    class Builder @JvmOverloads constructor(
        val context: Context,
        /** Layout of the caller's dialog style; this dialog builds its own content. */
        private val layoutId: Int = 0,
        /** Colour resource of the confirm text; 0 keeps the theme's. */
        private val confirmColorRes: Int = 0,
    ) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var confirmText: CharSequence? = null
        private var confirmListener: View.OnClickListener? = null
        private var cancelText: CharSequence? = null
        private var cancelListener: View.OnClickListener? = null
        private var cancelVisibility = View.VISIBLE
        private var cancelable = true
        private var dismissOnConfirm = true
        private var dismissOnCancel = true
        private var dismissListener: (() -> Unit)? = null
        private var selectText: CharSequence? = null
        private var selectListener: ((View) -> Unit)? = null
        private var pickData: List<String>? = null
        private var dialog: AlertDialog? = null

        /** Index picked in the setPickData list, null while none is picked. */
        var adapterSelectId: Int? = null

        fun setTitle(title: Int) = apply { this.title = context.getString(title) }

        fun setMessage(message: Int) = apply { this.message = context.getString(message) }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setMessage(message: Int, title: Int) = apply {
            this.message = context.getString(message)
            this.title = context.getString(title)
        }

        fun setMessage(message: CharSequence?, title: CharSequence?) = apply {
            this.message = message
            this.title = title
        }

        @JvmOverloads
        fun setConfirm(text: Int, listener: View.OnClickListener? = null) = setConfirm(context.getString(text), listener)

        @JvmOverloads
        fun setConfirm(text: CharSequence?, listener: View.OnClickListener? = null) = apply {
            confirmText = text
            confirmListener = listener
        }

        /** The confirm button's text, changed on the dialog too when it is showing (e.g. a countdown). */
        fun setConfirmText(text: CharSequence?) = apply {
            confirmText = text
            dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.text = text
        }

        @JvmOverloads
        fun setCancel(text: Int, listener: View.OnClickListener? = null) = setCancel(context.getString(text), listener)

        @JvmOverloads
        fun setCancel(text: CharSequence?, listener: View.OnClickListener? = null) = apply {
            cancelText = text
            cancelListener = listener
        }

        fun setCancelVisibility(visibility: Int) = apply { cancelVisibility = visibility }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Whether the confirm button closes the dialog. */
        fun setDismiss(dismiss: Boolean) = apply { dismissOnConfirm = dismiss }

        /** Whether the cancel button closes the dialog. */
        fun setDismiss_2(dismiss: Boolean) = apply { dismissOnCancel = dismiss }

        fun setDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

        /** A check box under the message; the listener gets the box on each tap. */
        fun setSelectText(text: CharSequence?, listener: (View) -> Unit) = apply {
            selectText = text
            selectListener = listener
        }

        fun setPickData(data: List<String>?) = apply { pickData = data }

        fun isShowing(): Boolean = dialog?.isShowing == true

        fun show(): Builder {
            if ((context as? Activity)?.isFinishing == true) return this
            val builder = AlertDialog.Builder(context).setCancelable(cancelable)
            title?.let { builder.setTitle(it) }
            val items = pickData
            if (!items.isNullOrEmpty()) {
                builder.setSingleChoiceItems(items.toTypedArray(), adapterSelectId ?: -1) { _, which -> adapterSelectId = which }
            } else {
                message?.let { builder.setMessage(it) }
            }
            selectText?.let { text ->
                builder.setView(CheckBox(context).apply {
                    this.text = text
                    setOnClickListener { v ->
                        // The listener decides the selected state, so undo the box's own toggle.
                        isChecked = !isChecked
                        selectListener?.invoke(v)
                        isChecked = v.isSelected
                    }
                })
            }
            builder.setPositiveButton(confirmText ?: context.getString(android.R.string.ok), null)
            if (cancelVisibility == View.VISIBLE && cancelText != null) {
                builder.setNegativeButton(cancelText, null)
            }
            builder.setOnDismissListener { dismissListener?.invoke() }
            val d = builder.create()
            dialog = d
            d.setOnShowListener {
                d.getButton(DialogInterface.BUTTON_POSITIVE)?.let { button ->
                    if (confirmColorRes != 0) button.setTextColor(ContextCompat.getColor(context, confirmColorRes))
                    button.setOnClickListener { v ->
                        confirmListener?.onClick(v)
                        if (dismissOnConfirm) d.dismiss()
                    }
                }
                d.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { v ->
                    cancelListener?.onClick(v)
                    if (dismissOnCancel) d.dismiss()
                }
            }
            d.show()
            return this
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
