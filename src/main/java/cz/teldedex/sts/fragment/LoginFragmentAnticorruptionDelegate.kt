/*
 * Connects OldLoginFragment to a LoginScreen built by an injected factory. Construction creates
 * the screen with a callback for one-off events, then subscribes to the screen's view state so
 * that loading, content and error states drive the fragment's spinner, closing and invalid-login
 * message. login passes credentials to the screen's actions, and the result comes back through
 * that subscription.
 */
package cz.teldedex.sts.fragment

import com.selrevan.acquisition.client.integration.ui.LoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.mapContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginFragmentAnticorruptionDelegate(val fragment: OldLoginFragment) : KoinComponent {

    private val loginComponentFactory: LoginComponentFactory by inject()
    /**
     * Reading the injected factory here resolves it during construction, so Koin must already be
     * started when this delegate is created.
     */
    private val loginScreen: LoginScreen = loginComponentFactory.create(
        fragment,
        { loginEvent -> onLoginEvent(loginEvent) }
    )

    init {
        loginScreen.viewState
            .subscribe { state ->
                when (state.loginStatus) {
                    StateLoading -> fragment.showLoading(true)
                    is StateContent -> {
                        fragment.showLoading(false)
                        state.loginStatus
                            .mapContent {
                                // A successful result closes the fragment; any other content shows
                                // the invalid-login message, which is null when the result has no
                                // error.
                                when {
                                    it.success -> fragment.closeFragment()
                                    else -> fragment.showInvalidLogin(it.error?.message)
                                }
                            }
                    }
                    is StateError -> fragment.showLoading(false)
                    StateEmpty -> fragment.showLoading(false)
                }
            }
    }

    fun login(email: String, password: String) {
        loginScreen.actions.login(email = email, password = password)
    }

    private fun onLoginEvent(loginEvent: LoginEvent) {
        // Every other LoginEvent type is ignored.
        if (loginEvent is LoginEvent.PrefillEmailEvent) {
            fragment.prefillEmail(loginEvent.email)
        }
    }
}
