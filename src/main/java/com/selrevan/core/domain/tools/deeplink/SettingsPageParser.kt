/*
 * Ignores the link data and returns a new SettingsPage on each call.
 */
package com.selrevan.core.domain.tools.deeplink

internal object SettingsPageParser : (DeepLinkData) -> DeepLinks.SettingsPage {
    override fun invoke(components: DeepLinkData): DeepLinks.SettingsPage =
        DeepLinks.SettingsPage()
}
