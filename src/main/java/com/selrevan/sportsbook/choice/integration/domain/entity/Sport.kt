/*
 * Models a sport with an id, code, display name, sort order and esport flag, and holds the string
 * codes that sort sports by scoring rules. Instances are built through create, which fills null
 * ids and orders with 0 and sets the esport flag from both the region code and the sport code. The
 * companion's predicates and getGamePartsCount take a raw, nullable code and match it against the
 * constants. Any code not listed falls to the default branch, which gives false or 1 part.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class Sport(
    val id: Long,
    val code: String,
    val name: String,
    val order: Int,
    val isEsport: Boolean = false,
) {
    /**
     * Gives esportName in place of name only when esportName is supplied and the sport is an
     * esport. For example, with isEsport = false and esportName "X" it still gives name.
     */
    fun getSportName(esportName: String? = null) = when {
        esportName == null -> name
        else -> if (isEsport) esportName else name
    }

    companion object {
        /**
         * Codes are matched by exact string equality in the when branches below. Some constants
         * share a value, so either name matches the same code: SPORT_CODE_CROSS_COUNTRY_SKIING and
         * SPORT_CODE_SKI_RUNNING, and SPORT_CODE_SLEIGHING and SPORT_CODE_TOBOGANNING.
         */
        const val SPORT_CODE_SOCCER = "pilka_nozna"
        const val SPORT_CODE_BASKETBALL = "koszykowka"
        const val SPORT_CODE_BASKET_X3 = "koszykowka_3_x_3"
        const val SPORT_CODE_TENNIS = "tenis"
        const val SPORT_CODE_SPECIALS = "zaklady_specjalne"
        const val SPORT_CODE_BIATHLON = "biathlon"
        const val SPORT_CODE_ICE_HOCKEY = "hokej_na_lodzie"
        const val SPORT_CODE_HANDBALL = "pilka_reczna"
        const val SPORT_CODE_HOCKEY_ON_GRASS = "hokej_na_trawie"
        const val SPORT_CODE_ALPINE_SKIING = "narciarstwo_alpejskie"
        const val SPORT_CODE_CROSS_COUNTRY_SKIING = "biegi_narciarskie"
        const val SPORT_CODE_SKI_JUMPING = "skoki_narciarskie"
        const val SPORT_CODE_POLITICS = "polityka"
        const val SPORT_CODE_BADMINTON = "badminton"
        const val SPORT_CODE_BILARDS = "bilard"
        const val SPORT_CODE_BOWLING = "bowls"
        const val SPORT_CODE_CHESS = "chess"
        const val SPORT_CODE_DARTS = "darts"
        const val SPORT_CODE_MARTIAL_ARTS = "martial_arts"
        const val SPORT_CODE_SNOOKER = "snooker"
        const val SPORT_CODE_SPEEDWAY = "zuzel"
        const val SPORT_CODE_VOLLEYBALL_SIATKOWKA = "siatkowka"
        const val SPORT_CODE_VOLLEYBALL = "volleyball"
        const val SPORT_CODE_BEACH_FOOTBALL = "pilka_plazowa"
        const val SPORT_CODE_SKI_RUNNING = "biegi_narciarskie"
        const val SPORT_CODE_FUTSAL = "futsal"
        const val SPORT_CODE_RUGBY = "rugby"
        const val SPORT_CODE_POPULAR = "popular"
        const val SPORT_CODE_PINNED = "pinned"
        const val SPORT_CODE_BEACH_VOLLEYBALL_SIATKOWKA = "siatkowka_plazowa"
        const val SPORT_CODE_BEACH_VOLLEYBALL = "beach_volleyball"
        const val SPORT_CODE_TABLE_TENNIS = "tenis_stolowy"
        const val SPORT_CODE_WEIGHLIFTING = "podnoszenie_ciezarow"
        const val SPORT_CODE_WRESTLING = "zapasy"
        const val SPORT_CODE_SKATING = "lyzwiarstwo"
        const val SPORT_CODE_LUGE = "luge"
        const val SPORT_CODE_SPEED_SKATING = "lyzwiarstwo_szybkie"
        const val SPORT_CODE_WATERPOLO = "water_polo"
        const val SPORT_CODE_MMA = "mma"
        const val SPORT_CODE_CYCLING = "kolarstwo"
        const val SPORT_CODE_AMERICAN_FOOTBALL = "futbol_amerykanski"
        const val SPORT_CODE_OLYMPICS = "igrzyska_olimpijskie"
        const val SPORT_CODE_SPEED_BASEBALL = "baseball"
        const val SPORT_CODE_LIVE_STS_TV = "sts_tv"
        const val SPORT_CODE_HORSERACING = "???"
        const val SPORT_CODE_POLSKA = "???"
        const val SPORT_CODE_VSPORT_TROTTING = "???"
        const val SPORT_CODE_SLEIGHING = "saneczkarstwo"
        const val SPORT_CODE_UNIHOCKEY = "unihokej"
        const val SPORT_CODE_BOBSLEIGH = "bobsleje"
        const val SPORT_CODE_MOTORSPORT = "motorsport"
        const val SPORT_CODE_RACING = "wyscigi_samochodowe"
        const val SPORT_CODE_LOL = "league_of_legends"
        const val SPORT_CODE_DOTA2 = "dota2"
        const val SPORT_CODE_CSGO = "counter_strike"
        const val SPORT_CODE_VALORANT = "valorant"
        const val SPORT_CODE_AUSTRALIAN_FOOTBALL = "football_australijski"
        const val SPORT_CODE_TOBOGANNING = "saneczkarstwo"
        const val SPORT_CODE_CRICKET = "krykiet"
        const val SPORT_CODE_NASCAR = "stock_car_racing"
        const val SPORT_CODE_BETGAMES = "betgames"
        const val SPORT_CODE_LIVE_CALENDAR = "live_calendar"
        const val SPORT_CODE_EFIFA = "efifa"
        const val SPORT_CODE_HOUNDRACING = "wyscigi_konne"
        const val SPORT_CODE_DOTA = "dota"
        const val SPORT_CODE_F1 = "formula_1"
        const val SPORT_CODE_BOXING = "boks"
        const val SPORT_CODE_ATHLETICS = "lekkoatletyka"
        const val SPORT_CODE_VIRTUAL_TENNIS = "virtual_tenis"
        const val SPORT_CODE_ESPORT = "esport"
        const val SPORT_CODE_KABADDI = "kabaddi"
        const val SPORT_CODE_NORWEGIAN_COMBINATION = "kombinacja_norweska"
        /**
         * These six codes count as esport on their own, whatever the region.
         */
        private val esportCodes = listOf(
            SPORT_CODE_ESPORT,
            SPORT_CODE_CSGO,
            SPORT_CODE_DOTA,
            SPORT_CODE_DOTA2,
            SPORT_CODE_LOL,
            SPORT_CODE_VALORANT,
        )

        fun isSportCodeEsport(sportCode: String) = esportCodes.contains(sportCode)
        /**
         * A null id or order becomes 0, so every sport created without an id gets id 0. isEsport
         * is true when either Region.isRegionEsport(regionCode) or the code check is true; for
         * example, code "dota2" is always an esport.
         */
        fun create(name: String, code: String, regionCode: String?, order: Int?, id: Long?): Sport {
            return Sport(
                id = id ?: 0,
                code = code,
                name = name,
                order = order ?: 0,
                isEsport = Region.isRegionEsport(regionCode) || isSportCodeEsport(code)
            )
        }

        /**
         * True for codes whose matches are scored in sets, and both volleyball codes, "siatkowka"
         * and "volleyball", are listed. Null or unknown codes give false.
         */
        fun isSportWithSets(sportCode: String?) = when (sportCode) {
            SPORT_CODE_BADMINTON,
            SPORT_CODE_VOLLEYBALL,
            SPORT_CODE_BEACH_VOLLEYBALL,
            SPORT_CODE_TABLE_TENNIS,
            SPORT_CODE_TENNIS,
            SPORT_CODE_VOLLEYBALL_SIATKOWKA,
            SPORT_CODE_VIRTUAL_TENNIS,
            -> true

            else -> false
        }

        /**
         * True for live events that have no running score. Because the shared code values count
         * here too, "biegi_narciarskie" and "saneczkarstwo" both give true.
         */
        fun isLiveSportWithoutScore(sportCode: String?) = when (sportCode) {
            SPORT_CODE_CROSS_COUNTRY_SKIING,
            SPORT_CODE_ALPINE_SKIING,
            SPORT_CODE_SPEED_SKATING,
            SPORT_CODE_SKI_JUMPING,
            SPORT_CODE_LUGE,
            SPORT_CODE_SLEIGHING,
            SPORT_CODE_BIATHLON,
            -> true

            else -> false
        }

        /**
         * Gives the number of parts a match is split into; for example, "koszykowka" gives 4 and
         * "pilka_nozna" gives 2. Any other code, null included, gives 1.
         */
        fun getGamePartsCount(sportCode: String?) = when (sportCode) {
            SPORT_CODE_BASKETBALL,
            -> 4

            SPORT_CODE_BEACH_VOLLEYBALL,
            SPORT_CODE_ICE_HOCKEY,
            SPORT_CODE_BEACH_VOLLEYBALL_SIATKOWKA,
            -> 3

            SPORT_CODE_HANDBALL,
            SPORT_CODE_FUTSAL,
            SPORT_CODE_SOCCER,
            SPORT_CODE_SKI_JUMPING,
            -> 2

            SPORT_CODE_SPEED_BASEBALL,
            -> 9

            else -> 1
        }

        /**
         * Only snooker gives true; every other code, null included, gives false.
         */
        fun hasOnePartScore(sportCode: String?) = when (sportCode) {
            SPORT_CODE_SNOOKER,
            -> true

            else -> false
        }
    }
}
