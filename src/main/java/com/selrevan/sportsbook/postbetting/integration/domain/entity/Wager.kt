/*
 * Holds four wager fields, all kept as unparsed strings.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class Wager(
    val from: String,
    val to: String,
    val combiCount: String,
    val combiBet: String
)
