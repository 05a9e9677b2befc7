/*
 * Declares exactly two constants, COLUMN and ROW; an exhaustive `when` must handle both.
 */
package com.selrevan.gui.components.layout

enum class ContentDialogButtonsType {
  COLUMN,

  ROW,
}
