/*
 * Lists section kinds; sectionOrder is visible only within this module.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.allsports

enum class AllSportSectionType(internal val sectionOrder: Int) {
    Favorite(1),
    Popular(2),
    Others(3)
}
