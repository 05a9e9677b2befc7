/*
 * Lists the home product menu entries and maps each one to a fixed lowercase string id and back.
 */
package com.selrevan.sportsbook.choice.ui.home

enum class HomeProductMenuType {
    DLA_CIEBIE,
    PROMOCJE,
    STREFA_INSPIRACJI;

    val id: String
        get() = when (this) {
            DLA_CIEBIE -> "dla_ciebie"
            PROMOCJE -> "promocje"
            STREFA_INSPIRACJI -> "strefa_inspiracji"
        }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "promocje" resolves but "PROMOCJE" does not;
         * first then throws NoSuchElementException.
         */
        fun fromId(id: String): HomeProductMenuType {
            return entries.first { it.id == id }
        }
    }
}
