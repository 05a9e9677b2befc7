/*
 * Display flags that each screen shown in a bottom sheet must report.
 */
package com.selrevan.app.integration.ui.navigation

interface BottomSheetChild {

    val isFullScreen: Boolean

    val isGestureEnabled: Boolean

    val isLight: Boolean

    /**
     * The only member with a default; it stays true unless an implementer overrides it.
     */
    val skipHalfExpand: Boolean get() = true
}
