package com.global.live.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A BaseFragment whose view is a view binding, held from onCreateView to onDestroyView. */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    var binding: VB? = null
        @JvmName("bindingOrNull") get
        private set

    /** The same binding, in the call form some screens use. */
    fun getBinding(): VB? = binding

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vb = onCreateViewBinding(inflater, container, savedInstanceState)
        binding = vb
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
