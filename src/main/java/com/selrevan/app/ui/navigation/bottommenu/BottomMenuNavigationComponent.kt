/*
 * Contract for a bottom-menu host that exposes its child stack and observable flags for whether
 * the bottom bar, header and betslip are shown.
 */
package com.selrevan.app.ui.navigation.bottommenu

import android.os.Parcelable
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.BottomMenuNavigationChild

/**
 * T: children type.
 * C: configuration and destination.
 */
interface BottomMenuNavigationComponent<C : Parcelable, T : BottomMenuNavigationChild> {
    val stack: Value<ChildStack<C, T>>
    val showBottomBar: Value<Boolean>
    val showHeader: Value<Boolean>
    val showBetslip: Value<Boolean>
    /**
     * Both navigation calls do nothing by default, so an implementer overrides only the ones it
     * supports.
     */
    fun navigateBack() = Unit
    fun clearBackStack() = Unit
}
