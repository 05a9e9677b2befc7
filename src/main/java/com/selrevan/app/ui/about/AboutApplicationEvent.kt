/*
 * Defines the about screen's events: dismiss, exit the application, or open the app store page.
 */
package com.selrevan.app.ui.about

import com.selrevan.core.ui.architecture.Event

sealed class AboutApplicationEvent : Event<AboutApplicationViewState>() {

    object Dismiss : AboutApplicationEvent()

    object ExitApplication : AboutApplicationEvent()

    object OpenAppStorePage : AboutApplicationEvent()
}
