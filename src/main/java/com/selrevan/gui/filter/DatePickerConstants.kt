/*
 * Holds the date picker's year bounds as compile-time constants.
 */
package com.selrevan.gui.filter

object DatePickerConstants {
  const val MIN_YEAR_RANGE = 1900
  const val MAX_YEAR_RANGE = 2100
}
