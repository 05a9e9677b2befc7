/*
 * Combines the prematch and live screen types and adds a display title.
 */
package com.selrevan.app.ui.navigation

import com.selrevan.sportsbook.choice.ui.live.LiveScreen
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen

interface FakeScreen : PrematchScreen, LiveScreen {
    val title: String
}
