/*
 * Declares the bottom sheet navigation contract, plus a stub whose stack always shows a single
 * Withdrawal child and whose commands do nothing.
 */
package com.selrevan.app.ui.navigation.bottomsheets

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.app.integration.ui.navigation.BottomSheetDestination

interface BottomSheetsComponent {
    val stack: Value<ChildStack<BottomSheetDestination, BottomSheetChild>>
    fun activate(destination: BottomSheetDestination)
    fun push(destination: BottomSheetDestination)
    /**
     * onBottomHit is the caller's hook for when popping leaves no sheet above the bottom of the
     * stack.
     */
    fun pop(onBottomHit: () -> Unit)
}

/**
 * Returns a fixed stack that never changes, with a child that is not full screen, is light and has
 * gestures enabled, for use where a BottomSheetsComponent is required but no navigation happens.
 */
public fun bottomSheetsComponentStub(): BottomSheetsComponent =
    object : BottomSheetsComponent {
        override val stack: Value<ChildStack<BottomSheetDestination, BottomSheetChild>> =
            MutableValue(
                ChildStack(
                    BottomSheetDestination.Withdrawal,
                    object : BottomSheetChild {
                        override val isFullScreen: Boolean
                            get() = false
                        override val isLight: Boolean
                            get() = true
                        override val isGestureEnabled: Boolean
                            get() = true
                    }
                )
            )

        override fun activate(destination: BottomSheetDestination) = Unit

        override fun pop(onBottomHit: () -> Unit) = Unit

        override fun push(destination: BottomSheetDestination) = Unit
    }
