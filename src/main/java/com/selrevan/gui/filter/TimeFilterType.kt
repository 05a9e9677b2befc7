/*
 * Models the time filter's choices as a closed set of variants, each with its own display title.
 */
package com.selrevan.gui.filter

import java.time.LocalDate

sealed class TimeFilterType(open val title: String) {
    data class All(override val title: String) : TimeFilterType(title)
    data class Hours(val hours: Int, override val title: String) : TimeFilterType(title)
    /**
     * Unlike Date, this variant's date may be null and defaults to null.
     */
    data class DateSelector(val date: LocalDate? = null, override val title: String) : TimeFilterType(title)
    data class Date(val date: LocalDate, override val title: String) : TimeFilterType(title)
}
