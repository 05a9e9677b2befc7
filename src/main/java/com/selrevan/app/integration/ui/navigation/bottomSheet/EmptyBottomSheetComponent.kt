/*
 * A stateless singleton BottomSheetChild whose full-screen, gesture and light flags are all set to
 * true.
 */
package com.selrevan.app.integration.ui.navigation.bottomSheet

import com.selrevan.app.integration.ui.navigation.BottomSheetChild

object EmptyBottomSheetComponent : BottomSheetChild {
    override val isFullScreen: Boolean = true
    override val isGestureEnabled: Boolean = true
    override val isLight: Boolean = true
}
