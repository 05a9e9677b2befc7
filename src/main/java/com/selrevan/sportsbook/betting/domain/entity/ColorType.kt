/*
 * Colour categories for displayed values, with Course as the only constant.
 */
package com.selrevan.sportsbook.betting.domain.entity

enum class ColorType {
    Course,
}
