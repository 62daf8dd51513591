/*
 * Splits fragment start-up into inflation, initView and a one-time lazyLoad. viewPrepared is set
 * once initView has run and loaded once lazyLoad has started; both are cleared when the view is
 * destroyed, so a rebuilt view loads again.
 */
package com.veldato.module.common.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.helper.KotlinFragmentBackgroundTarget
import com.bumptech.glide.Glide
import com.veldato.module.common.views.StatefulLayout

/**
 * Base of the Kotlin fragments: inflates getLayoutId, runs initView once the view exists, and
 * runs lazyLoad the first time the fragment is visible with its view.
 */
abstract class BaseFragmentkt : Fragment() {

    var mContext: Context? = null
    var hostContext: Context? = null
    var statefulLayout: StatefulLayout? = null

    private var viewPrepared = false
    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    open fun clearViewCache() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        hostContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewPrepared = true
        loadIfVisible()
    }

    /**
     * A pager may call this before the view exists; the check then waits, and onViewCreated
     * performs the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfVisible()
    }

    private fun loadIfVisible() {
        // userVisibleHint defaults to true, so a fragment outside a pager loads as soon as its
        // view is ready.
        if (viewPrepared && userVisibleHint && !loaded) {
            // Set before lazyLoad runs, so a visibility change during the load cannot start a
            // second one.
            loaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPrepared = false
        loaded = false
    }

    fun toast(message: String?) {
        Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
    }

    fun setTopbg(url: String?, view: View) {
        // A null or empty url leaves the background unchanged.
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url).asBitmap().into(KotlinFragmentBackgroundTarget(this, view))
        }
    }
}
