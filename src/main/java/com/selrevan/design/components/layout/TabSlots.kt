package com.selrevan.design.components.layout

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/** Slot keys of the subcomposed tab rows (CustomTabRow in Tab.kt). */
internal enum class TabSlots { Tabs, Divider, Indicator }

/** Slot keys of TabRowMeasure; TabsPreCalc measures the tabs once to find the row height. */
internal enum class CustomTabSlots { TabsPreCalc, Tabs, Divider, Indicator }

/** Left edge and width of one tab, handed to the tab row's indicator. */
@Immutable
data class CustomTabPosition(val left: Dp, val width: Dp)
