package com.selrevan.sportsbook.choice.domain.entity

/**
 * getNotFeedSections leaves out only PREMATCH.
 */
enum class HomeSectionType {
    PREMATCH,
    RECOMMENDED,
    POPULAR
}
