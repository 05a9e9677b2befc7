/*
 * Constants that NumberedList uses to count digits and size its number column.
 */
package cz.teldedex.sts.gui.view

object NumListConstants {
    const val MAGNITUDE_NINE = 9
    const val MAGNITUDE_TEN = 10
    const val INDICE_OFFSET = 16
}
