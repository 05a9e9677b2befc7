package com.selrevan.app.ui.navigation.login

import com.selrevan.app.integration.ui.navigation.LoginNavigationChild
import com.selrevan.app.integration.ui.navigation.login.LoginDestination

/**
 * Component for handling login-related navigation flows.
 * Manages navigation between login screens and tracks navigation events.
 */
interface LoginNavigationComponent : AuthenticationNavigationComponent<LoginDestination, LoginNavigationChild> {
    /**
     * Callback for navigation events.
     */
    val output: (LoginNavigationEvent) -> Unit
}
