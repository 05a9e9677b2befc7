/*
 * Builds a WebViewComponent that runs outside real navigation, on a hand-made context whose back
 * handler, instance keeper and lifecycle do nothing. The keeper never returns a stored instance,
 * so each stub resolves a new view model from Koin, with the DeeplinkDebug type and an output that
 * discards every event.
 */
package com.selrevan.app.integration.ui.components.webview

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.selrevan.app.integration.domain.entity.WebViewType

fun WebViewComponentStub(): WebViewComponent =
    object : WebViewComponent(
        // No-op context; the state keeper is not available
        componentContext = object : ComponentContext {
            override val backHandler = object : BackHandler {
                override fun register(callback: BackCallback) = Unit
                override fun unregister(callback: BackCallback) = Unit
                // Reports every callback as unregistered, so back presses are never handled
                // through this context.
                override fun isRegistered(callback: BackCallback) = false
            }
            override val instanceKeeper = object : InstanceKeeper {
                // get returns null so instances are always created; remove returns a fresh no-op
                // Instance and never returns null.
                override fun get(key: Any): InstanceKeeper.Instance? = null

                override fun remove(key: Any) = object : InstanceKeeper.Instance {
                    override fun onDestroy() = Unit
                }

                override fun put(key: Any, instance: InstanceKeeper.Instance) = Unit
            }
            override val lifecycle = object : Lifecycle {
                // The lifecycle stays CREATED and ignores subscribers, so no lifecycle callback
                // ever fires.
                override val state: Lifecycle.State = Lifecycle.State.CREATED
                override fun subscribe(callbacks: Lifecycle.Callbacks) = Unit
                override fun unsubscribe(callbacks: Lifecycle.Callbacks) = Unit
            }
            // Any read throws, so code that saves or restores state through this context fails
            // with a NullPointerException.
            override val stateKeeper: StateKeeper
                get() = throw NullPointerException("no-op")
            // Child contexts made by this factory use whatever lifecycle, keepers and back handler
            // the caller passes in, not this stub's no-op ones.
            override val componentContextFactory =
                ComponentContextFactory { lifecycle, stateKeeper, instanceKeeper, backHandler ->
                    DefaultComponentContext(lifecycle, stateKeeper, instanceKeeper, backHandler)
                }
        },
        type = WebViewType.DeeplinkDebug,
        output = {}
    ) {}
