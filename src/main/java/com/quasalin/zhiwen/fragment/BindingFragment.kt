/*
 * Lets a fragment subclass supply its view binding: onCreateView asks getBinding for it, keeps it,
 * and returns its root as the fragment's view.
 */
package com.quasalin.zhiwen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<T : ViewBinding> : BaseFragment() {
     private lateinit var bindView: T
    /**
     * Reading this before onCreateView has run throws, because the lateinit field is still unset.
     */
    protected val binding: T
        get() = bindView

    protected abstract fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): T

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindView = getBinding(inflater, container)
        return binding.root
    }

}
