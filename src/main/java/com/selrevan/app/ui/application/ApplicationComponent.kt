/*
 * Declares the top-level application component, which exposes observable view state, app-level
 * actions and a root navigation child. A Factory builds it from a Decompose context and an output
 * callback that receives the ApplicationEvent values the component passes up.
 */
package com.selrevan.app.ui.application

import com.arkivanov.decompose.value.Value
import com.selrevan.app.ui.navigation.root.RootNavigationComponent
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.arkivanov.decompose.ComponentContext

interface ApplicationComponent : AnticorruptionComponent {

    val viewState: Value<ApplicationViewState>

    val actions: Actions

    val rootNavigationComponent: RootNavigationComponent

    interface Actions {
        fun onClientLogin()

        fun onAppForeground()

        fun onAppBackground()

        fun parseDeepLink(deepLink: String)

        fun logFirebaseDeeplink(firebaseDeeplink: DeepLinks.FirebaseEvent)

        fun checkLastWinnings()
    }

    interface Factory {
        /**
         * The output callback is where the built component sends events it does not handle itself.
         */
        fun create(componentContext: ComponentContext, output: (ApplicationEvent) -> Unit): ApplicationComponent
    }
}
