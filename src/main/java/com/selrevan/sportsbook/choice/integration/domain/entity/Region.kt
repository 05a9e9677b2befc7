/*
 * Describes an offer region within a sport and builds it from nullable raw fields. The companion's
 * create derives the id, code, order and sport name, and returns null when there is no region
 * name. assetPathCode picks the key for a local icon by checking the name first, then the code.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.core.deprecated.util.IdGenerator

data class Region(
    val id: Long,
    val code: String,
    val name: String,
    val sportId: Long,
    val order: Int,
    val idOppty: Long?,
    val sportName: String?
) {
    @Deprecated("Use server icon")
    fun assetPath() = "file:///android_asset/region_" + assetPathCode() + ".png"

    /**
     * Checks run in order, so a region named WTA or ATP gets its key whatever its code. Any other
     * non-empty code is used as is, and an empty code falls to the last branch.
     */
    fun assetPathCode() = when {
        name == WTA_REGION_NAME -> "wta_new"
        name == ATP_REGION_NAME -> "atp_new"
        code == CLUB_REGION_CODE || code == GAMES_CLUB_REGION_CODE -> "club_new"
        code == INTERNATIONAL_REGION_CODE -> "international_new"
        code.isNotEmpty() -> code
        else -> "ostatni"
    }

    fun isSuperOffer() = id == SUPER_OFFER_ID

    fun isHitDay() = id == HIT_DAY_ID

    companion object {
        private const val CLUB_REGION_CODE = "club"
        private const val INTERNATIONAL_REGION_CODE = "international"
        private const val ESPORT_REGION_CODE = "esport"
        private const val HIT_DAY_ID = 31574L
        private const val SUPER_OFFER_ID = 31575L
        private const val WTA_REGION_NAME = "WTA"
        private const val ATP_REGION_NAME = "ATP"
        private const val GAMES_CLUB_REGION_CODE = "rozgrywki_klubowe"
        const val SIM_SPORTS_REGION_CODE = "virtual_region_tennis"

        val PREVIEW = Region(
            1L, "code", "Region Preview Name",
            1L, 1, null, null,
        )

        @Suppress("DEPRECATION")
        fun create(
            sport: Sport,
            regionCode: String?,
            regionName: String?,
            regionSportName: String?,
            regionOrder: Int?,
            idOpptyRegion: Long?,
        ): Region? {
            // The generator's input joins the region name and sport code, and a null result from
            // it becomes id 0 below.
            val generateId = IdGenerator.generateId(regionName + sport.code)

            return if (regionName != null) {
                // Esport regions take the sport's name as their sport name
                val sportName = if (sport.isEsport) sport.name else regionSportName
                // A missing regionCode falls back to a mapped esport code (lol becomes
                // league_of_legends) or to an empty string. Order is sport.order whenever a sport
                // name exists. So an esport region whose sport name is non-empty uses sport.order,
                // and otherwise regionOrder or 0 is used.
                Region(
                    id = generateId ?: 0,
                    code = regionCode ?: if (sport.isEsport) sport.code.toRegionCode() else "",
                    name = regionName,
                    sportId = sport.id,
                    order = if (sportName.isNullOrEmpty()) regionOrder ?: 0 else sport.order,
                    idOppty = idOpptyRegion,
                    sportName = sportName,
                )
            } else {
                null
            }
        }

        fun isRegionEsport(regionCode: String?) = regionCode == ESPORT_REGION_CODE

        /**
         * Matching ignores case, so DOTA2 maps to dota_2, and unmatched codes pass through
         * unchanged.
         */
        private fun String.toRegionCode() = when {
            equals("dota", true) || equals("dota2", true) -> "dota_2"
            equals("lol", true) -> "league_of_legends"
            else -> this
        }
    }
}
