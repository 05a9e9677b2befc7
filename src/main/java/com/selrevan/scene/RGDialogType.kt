/*
 * Lists the dialog kinds that ShowRGDialog and CloseRGDialog carry.
 */
package com.selrevan.scene

enum class RGDialogType { NONE, INFO, BLOCK_24_HOURS, BLOCK_03_MONTHS }
