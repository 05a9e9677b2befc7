/*
 * Models feed items as a closed set of variants, each exposing a Long id.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.entity.Match

sealed class Feed {
    abstract val id: Long

    data class PopularMatch(val match: Match) : Feed() {
        /**
         * The id comes from the wrapped match, whereas Recommendation stores its own id.
         */
        override val id: Long get() = match.id
    }

    data class Banner(
        override val id: Long,
        val backgroundFile: String,
        val fallbackImage: String,
        val url: String?,
        val deepLink: String?
    ) : Feed()

    data class Recommendation(override val id: Long, val match: Match) : Feed()
}
