/*
 * Row holding one search query string, which toString prints in a bracketed multi-line block.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

public data class SearchHistoryTable(
  public val searchQuery: String
) {
  public override fun toString(): String = """
  |SearchHistoryTable [
  |  searchQuery: $searchQuery
  |]
  """.trimMargin()
}
