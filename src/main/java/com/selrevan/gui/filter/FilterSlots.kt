/*
 * Slot keys; Filters is the only entry.
 */
package com.selrevan.gui.filter

enum class FilterSlots {
    Filters
}
