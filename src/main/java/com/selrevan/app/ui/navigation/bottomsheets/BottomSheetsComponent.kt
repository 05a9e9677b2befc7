package com.selrevan.app.ui.navigation.bottomsheets

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.app.integration.ui.navigation.BottomSheetDestination

interface BottomSheetsComponent {
    val stack: Value<ChildStack<BottomSheetDestination, BottomSheetChild>>
    /**
     * Use activate to bring a destination to the top; use push to stack a new entry on top.
     */
    fun activate(destination: BottomSheetDestination)
    fun push(destination: BottomSheetDestination)
    /**
     * onBottomHit tells the caller that no real sheet is left.
     */
    fun pop(onBottomHit: () -> Unit)
}
