/*
 * Holds a match's name and team names, builds a display label from them, and merges partial
 * updates field by field.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

data class MatchName(
    val name: String,
    val homeTeamName: String,
    val awayTeamName: String,
) {
    fun contestantsName(): String {
        return when {
            // An explicit name wins; otherwise a blank team yields the other team alone, so home
            // "A" with away "" gives "A".
            name.isNotBlank() -> name
            awayTeamName.isBlank() -> homeTeamName
            homeTeamName.isBlank() -> awayTeamName
            else -> "$homeTeamName - $awayTeamName"
        }
    }

    companion object {
        fun create(name: String?, homeTeamName: String?, awayTeamName: String?): MatchName? {
            // Returns null only when all three inputs are null; any missing part becomes an empty
            // string.
            if (listOf(name, homeTeamName, awayTeamName).all { it == null }) {
                return null
            }

            return MatchName(name.orEmpty(), homeTeamName.orEmpty(), awayTeamName.orEmpty())
        }

        fun update(newName: MatchName?, prevName: MatchName): MatchName? {
            if (newName == null) return prevName

            // Empty fields in the update keep the previous value, so an update can never clear a
            // field.
            val name = newName.name.ifEmpty { prevName.name }
            val homeTeam = newName.homeTeamName.ifEmpty { prevName.homeTeamName }
            val awayTeamName = newName.awayTeamName.ifEmpty { prevName.awayTeamName }

            return MatchName(name, homeTeam, awayTeamName)
        }
    }
}
