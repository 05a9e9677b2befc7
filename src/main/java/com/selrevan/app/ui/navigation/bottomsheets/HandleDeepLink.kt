/*
 * Bottom-sheet navigation event that carries deep links and the user's login state.
 */
package com.selrevan.app.ui.navigation.bottomsheets

import com.selrevan.core.domain.tools.deeplink.DeepLinks

public data class HandleDeepLink(
    val deepLinks: DeepLinks,
    val isLoggedIn: Boolean
) : BottomSheetNavigationEvent
