/*
 * Describes a league and decides whether it counts as top. create builds a League from a Sport, a
 * Region and a name, deriving its id from a concatenated code string through IdGenerator and
 * returning null when no id comes back. The companion holds private per-sport groups of named
 * constants whose values are gathered into one flat topLeagueIds list, and isTopLeague tests a
 * league's id against that list. Adding a league to the top set takes both a constant and an entry
 * in the list.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.core.deprecated.util.IdGenerator

/**
 * id is the value generated in create, while leagueId is a separately supplied identifier that may
 * be null; order falls back to 0 in create when none is given.
 */
data class League(
    val id: Long,
    val leagueId: Long?,
    val name: String,
    val regionId: Long,
    val sportId: Long,
    val order: Int
) {
    /**
     * Constants are grouped in private objects per sport, so only their values escape, through
     * topLeagueIds.
     */
    companion object {
        private object TOP_LEAGUE_TENIS {
            const val ATP_AUSTRALIAN_OPEN = 89061L
            const val WTA_AUSTRALIAN_OPEN = 89060L
            const val ATP_FRENCH_OPEN = 91460L
            const val WTA_FRENCH_OPEN = 91431L
            const val ATP_US_OPEN = 94198L
            const val WTA_US_OPEN = 94199L
            const val ATP_WIMBLEDON = 92041L
            const val WTA_WIMBLEDON = 92029L
        }

        private object TOP_LEAGUE_KOSZYKOWKA {
            const val MIEDZYNARODOWE_EUROLIGA = 86890L
            const val MIEDZYNARODOWE_MISTRZOSTWA_EUROPY = 101948L
            const val MIEDZYNARODOWE_MISTRZOSTWA_SWIATA = 124099L
            const val POLSKA_EBL_OBL = 86961L
            const val USA_NBA = 88390L
        }

        private object TOP_LEAGUE_HOKEJ_NA_LODZIE {
            const val MIEDZYNARODOWE_MISTRZOSTWA_SWIATA = 90074L
            const val POLSKA_PHL = 86307L
            const val USA_NHL = 88561L
        }


        private object TOP_LEAGUE_PILKA_RECZNA {
            const val MIEDZYNARODOWE_LIGA_MISTRZOW = 86932L
            const val MIEDZYNARODOWE_MISTRZOSTWA_EUROPY = 97129L
            const val MIEDZYNARODOWE_MISTRZOSTWA_SWIATA = 88607L
            const val POLSKA_SUPERLIGA = 86963L
        }

        private object TOP_LEAGUE_SIATKOWKA {
            const val KLUBOWE_LIGA_MISTRZOW = 87874L
            const val MIEDZYNARODOWE_LIGA_NARODOW = 91468L
            const val MIEDZYNARODOWE_MISTRZOSTWA_EUROPY = 94431L
            const val MIEDZYNARODOWE_MISTRZOSTWA_SWIATA = 101762L
            const val POLSKA_PLUSLIGA = 87485L
            const val POLSKA_TAURON_LIGA = 87487L
        }

        private object TOP_LEAGUE_PILKA_NOZNA {
            const val ANGLIA_PREMIER_LEAGUE = 86451L
            const val POLSKA_EKSTRAKLASA = 86441L
            const val NIEMCY_BUNDESLIGA = 86476L
            const val HISZPANIA_LALIGA = 86464L
            const val FRANCJA_LIGUE_1 = 86465L
            const val WLOCHY_SERIE_A = 86484L
            const val POLSKA_1_LIGA = 86440L

            const val MIEDZYNARODOWE_ELIM_MISTRZOSTW_EUROPY = 86417L
            const val MIEDZYNARODOWE_MISTRZOSTWA_EUROPY = 87884L
            const val MIEDZYNARODOWE_ELIM_MISTRZOSTW_SWIATA = 88406L
            const val KLUBOWE_LIGA_MISTRZOW = 86428L
            const val KLUBOWE_LIGA_EUROPY = 86434L
            const val KLUBOWE_LIGA_KONFERENCJI = 94372L
            const val MIEDZYNARODOWE_LIGA_NARODOW = 86422L
            const val MIEDZYNARODOWE_COPA_AMERICA = 90883L
        }

        /**
         * Flat list mixing all the sports' constants; its order carries no meaning for
         * isTopLeague, which only tests membership, and a constant left out of this list never
         * marks a league as top.
         */
        val topLeagueIds =
            listOf(
                TOP_LEAGUE_PILKA_NOZNA.ANGLIA_PREMIER_LEAGUE,
                TOP_LEAGUE_PILKA_NOZNA.POLSKA_EKSTRAKLASA,
                TOP_LEAGUE_PILKA_NOZNA.FRANCJA_LIGUE_1,
                TOP_LEAGUE_PILKA_NOZNA.HISZPANIA_LALIGA,
                TOP_LEAGUE_PILKA_NOZNA.NIEMCY_BUNDESLIGA,
                TOP_LEAGUE_PILKA_NOZNA.WLOCHY_SERIE_A,

                TOP_LEAGUE_PILKA_NOZNA.MIEDZYNARODOWE_ELIM_MISTRZOSTW_EUROPY,
                TOP_LEAGUE_PILKA_NOZNA.MIEDZYNARODOWE_MISTRZOSTWA_EUROPY,
                TOP_LEAGUE_PILKA_NOZNA.MIEDZYNARODOWE_ELIM_MISTRZOSTW_SWIATA,
                TOP_LEAGUE_PILKA_NOZNA.MIEDZYNARODOWE_LIGA_NARODOW,
                TOP_LEAGUE_PILKA_NOZNA.MIEDZYNARODOWE_COPA_AMERICA,

                TOP_LEAGUE_PILKA_NOZNA.KLUBOWE_LIGA_MISTRZOW,
                TOP_LEAGUE_PILKA_NOZNA.KLUBOWE_LIGA_KONFERENCJI,
                TOP_LEAGUE_PILKA_NOZNA.KLUBOWE_LIGA_EUROPY,

                TOP_LEAGUE_PILKA_NOZNA.POLSKA_1_LIGA,

                TOP_LEAGUE_PILKA_RECZNA.MIEDZYNARODOWE_LIGA_MISTRZOW,
                TOP_LEAGUE_PILKA_RECZNA.POLSKA_SUPERLIGA,
                TOP_LEAGUE_PILKA_RECZNA.MIEDZYNARODOWE_MISTRZOSTWA_EUROPY,
                TOP_LEAGUE_PILKA_RECZNA.MIEDZYNARODOWE_MISTRZOSTWA_SWIATA,

                TOP_LEAGUE_TENIS.ATP_WIMBLEDON, // MĘŻCZYŹNI
                TOP_LEAGUE_TENIS.ATP_AUSTRALIAN_OPEN, // MĘŻCZYŹNI
                TOP_LEAGUE_TENIS.ATP_FRENCH_OPEN, // MĘŻCZYŹNI
                TOP_LEAGUE_TENIS.ATP_US_OPEN, // MĘŻCZYŹNI
                TOP_LEAGUE_TENIS.WTA_WIMBLEDON, // KOBIETY
                TOP_LEAGUE_TENIS.WTA_AUSTRALIAN_OPEN, // KOBIETY
                TOP_LEAGUE_TENIS.WTA_FRENCH_OPEN, // KOBIETY
                TOP_LEAGUE_TENIS.WTA_US_OPEN, // KOBIETY

                TOP_LEAGUE_KOSZYKOWKA.MIEDZYNARODOWE_EUROLIGA,
                TOP_LEAGUE_KOSZYKOWKA.MIEDZYNARODOWE_MISTRZOSTWA_SWIATA,
                TOP_LEAGUE_KOSZYKOWKA.MIEDZYNARODOWE_MISTRZOSTWA_EUROPY,
                TOP_LEAGUE_KOSZYKOWKA.USA_NBA,
                TOP_LEAGUE_KOSZYKOWKA.POLSKA_EBL_OBL,

                TOP_LEAGUE_HOKEJ_NA_LODZIE.POLSKA_PHL,
                TOP_LEAGUE_HOKEJ_NA_LODZIE.USA_NHL,
                TOP_LEAGUE_HOKEJ_NA_LODZIE.MIEDZYNARODOWE_MISTRZOSTWA_SWIATA,

                TOP_LEAGUE_SIATKOWKA.MIEDZYNARODOWE_MISTRZOSTWA_SWIATA,
                TOP_LEAGUE_SIATKOWKA.MIEDZYNARODOWE_MISTRZOSTWA_EUROPY,
                TOP_LEAGUE_SIATKOWKA.KLUBOWE_LIGA_MISTRZOW,
                TOP_LEAGUE_SIATKOWKA.POLSKA_TAURON_LIGA,
                TOP_LEAGUE_SIATKOWKA.POLSKA_PLUSLIGA,
                TOP_LEAGUE_SIATKOWKA.MIEDZYNARODOWE_LIGA_NARODOW,
            )

        /**
         * Factory that returns null instead of a League when IdGenerator.generateId gives no id
         * for the derived code.
         */
        fun create(
            sport: Sport,
            region: Region,
            leagueName: String,
            leagueId: Long?,
            leagueOrder: Int?
        ): League? {
            // The code is sport.code, region.code and leagueName joined with no separator, so the
            // same three inputs always yield the same key string.
            val leagueCode = sport.code + region.code + leagueName
            val id = IdGenerator.generateId(leagueCode)
            // A null id skips the let block, so create returns null and no League is built.
            return id?.let {
                // Arguments are positional in declaration order; a null leagueOrder becomes order
                // 0, e.g. leagueOrder = null gives order = 0 while leagueOrder = 5 keeps 5.
                League(
                    id,
                    leagueId,
                    leagueName,
                    region.id,
                    sport.id,
                    leagueOrder ?: 0
                )
            }
        }
    }

    /**
     * Recomputed on each read as a linear scan of topLeagueIds; it tests id, the generated value,
     * and never consults leagueId, so a league is top only if its generated id equals one of the
     * listed constants.
     */
    val isTopLeague get() = topLeagueIds.contains(id)
}
