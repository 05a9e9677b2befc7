/*
 * Drives the developer settings flow as a Decompose child stack that starts at Home. The factory
 * builds a component for each destination and wires that component's output to one of three
 * private handlers. Those handlers either push or pop the shared StackNavigation, or forward an
 * event to the parent through output. Closing Home dismisses the whole flow, while closing a
 * pushed screen only goes back one level.
 */
package com.selrevan.app.ui.navigation.developer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import com.selrevan.app.integration.ui.navigation.devSettings.DevSettingsDestination
import com.selrevan.app.ui.devSettings.DevSettingsComponent
import com.selrevan.app.ui.devSettings.DevSettingsEvent
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewComponent
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewEvent
import com.selrevan.app.ui.devSettings.deeplinkwebview.DeeplinkDebugWebViewComponent

public class DevSettingsNavigationComponentImpl(
    componentContext: ComponentContext,
    override val output: (DevSettingsNavigationEvent) -> Unit
) : DevSettingsNavigationComponent,
    ComponentContext by componentContext {
    /**
     * The single source of push and pop commands for the stack below; only the handlers in this
     * class send to it.
     */
    private val navigation: StackNavigation<DevSettingsDestination> = StackNavigation()

    /**
     * The serializer is null, so the stack is not saved with the component's state and rebuilds
     * from Home after recreation. handleBackButton lets the system back gesture pop pushed
     * screens.
     */
    override val stack: Value<ChildStack<DevSettingsDestination, DevSettingsNavigationChild>> =
        childStack(
            source = navigation,
            serializer = null,
            initialStack = { listOf(DevSettingsDestination.Home) },
            key = "DefaultChildStack",
            handleBackButton = true,
            childFactory = { destination, childContext ->
                when (destination) {
                    DevSettingsDestination.Home -> DevSettingsComponent(
                        componentContext = childContext,
                        output = ::onDevSettingsEvent
                    )

                    DevSettingsDestination.ComponentsPreview -> ComponentsPreviewComponent(
                        componentContext = childContext,
                        output = ::onComponentsPreviewEvent
                    )

                    // The web view is given the deep-link debug type; its events come back through
                    // onDeeplinkDebugWebViewEvent.
                    DevSettingsDestination.DeeplinkDebugWebView -> DeeplinkDebugWebViewComponent(
                        componentContext = childContext,
                        type = WebViewType.DeeplinkDebug,
                        output = ::onDeeplinkDebugWebViewEvent
                    )
                } as DevSettingsNavigationChild
            }
        )

    private fun onDevSettingsEvent(event: DevSettingsEvent) {
        when (event) {
            // Home's close does not pop; it asks the parent to dismiss the flow as a whole.
            DevSettingsEvent.Close -> output(DevSettingsNavigationEvent.Dismiss)
            DevSettingsEvent.PreviewComponents -> navigation.push(DevSettingsDestination.ComponentsPreview)
            DevSettingsEvent.DeeplinkDebugWebView -> navigation.push(DevSettingsDestination.DeeplinkDebugWebView)
        }
    }

    private fun onDeeplinkDebugWebViewEvent(event: WebViewEvent) {
        // Only OpenDeepLink and Close are handled; any other web view event is ignored.
        when (event) {
            is WebViewEvent.OpenDeepLink -> {
                // The debug screen is popped before the deep link goes out, so the stack is
                // already back one level when the parent acts on it.
                navigation.pop()
                output(
                    DevSettingsNavigationEvent.DeepLink(
                        deepLink = event.deepLink,
                        isLoggedIn = event.isLoggedIn
                    )
                )
            }

            WebViewEvent.Close -> {
                navigation.pop()
            }

            else -> {}
        }
    }

    private fun onComponentsPreviewEvent(event: ComponentsPreviewEvent) {
        when (event) {
            // Returns to whichever screen pushed the preview, which in this class is Home.
            ComponentsPreviewEvent.Close -> navigation.pop()
        }
    }

}
