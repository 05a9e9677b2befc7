@file:JvmName("CalendarSportSelectorScreenKt")

package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

/**
 * Preview built on a default CalendarSportSelectorViewState.
 */
fun CalendarSportSelectorScreenPreviewDefault(): CalendarSportSelectorScreenPreview =
    CalendarSportSelectorScreenPreview(CalendarSportSelectorViewState())
