/*
 * Holds the home section types, their list order giving the section order.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType

data class HomeConfiguration(
    val sectionsOrder: List<HomeSectionType>
)
