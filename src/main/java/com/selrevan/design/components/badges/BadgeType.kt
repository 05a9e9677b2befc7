/*
 * Defines a closed set of three singleton badge variants: Small, Large and Tiny.
 */
package com.selrevan.design.components.badges

sealed class BadgeType {
    object Small : BadgeType()
    object Large : BadgeType()
    object Tiny : BadgeType()
}
