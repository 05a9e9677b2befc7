@file:JvmName("TimeFilterKt")

package com.selrevan.sportsbook.choice.integration.domain.valueObject

fun TimeFilterState.update(newSelected: TimeFilter): TimeFilterState {
    // Only the DateSelector entry changes. Choosing any other filter resets it to an empty
    // selector, which drops the picked date. The disabled list is kept.
    val newItems = items.map { existingItem ->
        when (existingItem) {
            is TimeFilter.DateSelector -> {
                when (newSelected) {
                    is TimeFilter.DateSelector -> newSelected
                    else -> TimeFilter.DateSelector()
                }
            }
            else -> existingItem
        }
    }
    return copy(items = newItems, selected = newSelected)
}
