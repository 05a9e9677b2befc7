/*
 * Ignores the link data and returns a new, argument-less RegistrationPage on each call.
 */
package com.selrevan.core.domain.tools.deeplink

internal object RegistrationPageParser : (DeepLinkData) -> DeepLinks.RegistrationPage {
    override fun invoke(components: DeepLinkData): DeepLinks.RegistrationPage =
        DeepLinks.RegistrationPage()
}
