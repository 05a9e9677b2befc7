/*
 * Lets a navigation child tell the host whether the bottom menu, betslip and header show; by
 * default all three show.
 */
package com.selrevan.app.integration.ui

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

interface BottomMenuNavigationChild {
    fun showBottomMenu(): Value<Boolean> = MutableValue(true)
    fun showBetslip(): Value<Boolean> = MutableValue(true)
    fun showHeader(): Value<Boolean> = MutableValue(true)
}
