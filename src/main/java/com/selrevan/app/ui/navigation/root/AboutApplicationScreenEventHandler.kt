/*
 * Wraps a RootNavigationComponentImpl as a plain function, so each AboutApplicationEvent passed in
 * is forwarded unchanged to onAboutApplicationScreenEvent.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.about.AboutApplicationEvent

internal class AboutApplicationScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (AboutApplicationEvent) -> Unit {

    override fun invoke(event: AboutApplicationEvent) {
        receiver.onAboutApplicationScreenEvent(event)
    }
}
