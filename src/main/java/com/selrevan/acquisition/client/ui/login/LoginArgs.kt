/*
 * Holds the inputs handed to the login view model when it is created.
 */
package com.selrevan.acquisition.client.ui.login

import com.selrevan.core.domain.tools.deeplink.DeepLinks

data class LoginArgs(
    val pinLimitReached: Boolean,
    val deepLink: DeepLinks?
)
