/*
 * Hosts the shared authentication screen inside the fragment-based navigation and turns the
 * component's output events into App screen calls. Only Dismiss and LoggedOut are acted on, and
 * every other event is ignored here.
 */
package com.selrevan.acquisition.client.gui.pin

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.gui.authentication.AuthenticationScreenUi
import com.selrevan.app.ui.authentication.AuthenticationComponent
import com.selrevan.app.ui.authentication.AuthenticationEvent
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.fragment.getLoginFragment

internal class AuthFragment : AnticorruptionComponentFragment<AuthenticationComponent>() {

    override var showToolbar: Boolean = false

    override fun getComponent(
        componentContext: ComponentContext
    ): AuthenticationComponent =
        AuthenticationComponent(
            componentContext = componentContext,
            output = { event ->
                when (event) {
                    is AuthenticationEvent.Dismiss -> {
                        // A client whose status is INCOMPLETE stays on the current content instead
                        // of going back, but the close event below is fired in both cases.
                        if (App.data.clientInfo.status != ClientInfo.Status.INCOMPLETE) {
                            App.screen.contentBack()
                        }
                        App.eventCall(Const.Event.LOGIN_FRAGMENT_CLOSE)
                    }
                    is AuthenticationEvent.LoggedOut -> {
                        App.screen.startAction(Const.Action.CLIENT_LOGOUT)
                        // The logout action starts before the login fragment replaces the content,
                        // and whether the PIN limit was reached is passed to it as the extra
                        // argument.
                        App.screen.contentSet(getLoginFragment(), event.pinLimitReached)
                    }
                    // The biometric sheet and forgotten-PIN events concern the App 3.0 shell only.
                    else -> Unit
                }
            }
        )

    @Composable
    override fun SetContent() {
        AuthenticationScreenUi(screen = component)
    }
}
