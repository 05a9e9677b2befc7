/*
 * Names the two styles a product menu can take, REGULAR and QUIET.
 */
package com.selrevan.gui.menu

enum class ProductMenuStyle {
    REGULAR,
    QUIET,
}
