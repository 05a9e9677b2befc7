/*
 * Enumerates three home section kinds; getNotFeedSections returns only PREMATCH.
 */
package com.selrevan.sportsbook.choice.domain.entity

enum class HomeSectionType {
    PREMATCH,
    RECOMMENDED,
    POPULAR
}

fun getNotFeedSections(): Set<HomeSectionType> = setOf(HomeSectionType.PREMATCH)
