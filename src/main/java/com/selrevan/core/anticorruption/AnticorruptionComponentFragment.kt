/*
 * Hosts a Decompose component in a fragment and draws it with Compose. The component is built once
 * in onCreate, tied to the fragment's lifecycle, saved state and view-model store. The Compose
 * view is attached in onStart and detached in onStop, so the UI is rebuilt on every start.
 */
package com.selrevan.core.anticorruption

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment

abstract class AnticorruptionComponentFragment<C : AnticorruptionComponent> : AppFragment() {

    /**
     * Set in onCreate; reading it earlier throws, so subclasses may use it only from onCreate
     * onward.
     */
    protected lateinit var component: C

    private var composeView: ComposeView? = null

    open var showToolbar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = getComponent(fragmentLifecycleComponentContext())
    }

    override fun getLayerId(): Int = R.layout.compose_fragment

    override fun onStart() {
        super.onStart()
        // The null check stops a repeated start from adding a second view, and onStop clears the
        // field so the next start builds a fresh one.
        if (composeView == null) {

            // contentView must be a ViewGroup, or the cast below throws.
            val context = contentView.context
            composeView =
                ComposeView(context).also {
                it.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val composeView = composeView!!
            (contentView as ViewGroup).addView(composeView)

            composeView?.setContent {
                SetContent()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        composeView?.let { (contentView as ViewGroup).removeView(it) }
        composeView = null
    }

    abstract fun getComponent(componentContext: ComponentContext): C

    override fun onShowView() {
        super.onShowView()
        App.screen.topBarShow(showToolbar)
    }

    @Composable
    abstract fun SetContent()
}

/**
 * The trailing null passes no back-press dispatcher to the component.
 */
internal fun Fragment.fragmentLifecycleComponentContext(): DefaultComponentContext =
    DefaultComponentContext(
        this.lifecycle,
        this.savedStateRegistry,
        viewModelStore,
        null
    )
