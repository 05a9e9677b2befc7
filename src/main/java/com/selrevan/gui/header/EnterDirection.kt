/*
 * Gives each entry direction a sign: LTR maps to -1 and RTL maps to 1.
 */
package com.selrevan.gui.header

enum class EnterDirection(val multiplier: Int) {
    LTR(-1),
    RTL(1),
}
