/*
 * Chooses the background drawable resource id for an event detail screen from its esport flag,
 * region code and sport code. The checks run in a fixed order. The esport flag is tested first and
 * picks the image by region code. Next comes the region code for the sim reality league. Otherwise
 * the sport code decides. Each lookup falls back to its own default drawable.
 */
package cz.teldedex.sts.tool

import cz.teldedex.sts.R

object ResourceTool {

    /**
     * Matching uses exact, case-sensitive string equality. For example, "nba_2k18" with a
     * lowercase k misses the "nba_2K18" entry and gets the esport default. Some codes share a
     * drawable: the two StarCraft codes share one, and "warcraft_3" shares with
     * "world_of_warcraft".
     */
    fun getDetailBackground(isEsport: Boolean, regionCode: String, sportCode: String): Int {
        return when {
            // The esport flag takes precedence over everything else. With isEsport true and
            // regionCode "sim_reality_league", the sim reality check below is never reached, and
            // the result is the esport default.
            isEsport -> {
                when (regionCode) {
                    "counter_strike" -> R.drawable.live_esport_counter_strike
                    "world_of_tanks" -> R.drawable.live_esport_world_of_tanks
                    "pub_g" -> R.drawable._new_bg_esport_pubg
                    "crossfire" -> R.drawable.live_esport_crossfire
                    "dota_2" -> R.drawable.live_esport_dota2
                    "hearthstone" -> R.drawable.live_esport_heartstone
                    "overwatch" -> R.drawable.live_esport_overwatch
                    "rainbow_6" -> R.drawable.live_esport_rainbow_six
                    "league_of_legends" -> R.drawable.live_esport_league_of_legends
                    "rocket_league" -> R.drawable.live_esport_rocket_league
                    "call_of_duty" -> R.drawable.live_esport_call_of_duty
                    "fifa_18" -> R.drawable.live_esport_fifa18
                    "starcraft_2", "starcraft_broodwar" -> R.drawable.live_esport_starcraft2
                    "heroes_of_the_storm" -> R.drawable._new_bg_esport_heroes_of_the_storm
                    "king_of_glory" -> R.drawable.live_esport_king_of_glory
                    "vainglory" -> R.drawable.live_esport_vainglory
                    "clash_royale" -> R.drawable.live_esport_clash_royale
                    "home_screen_esport" -> R.drawable.live_esport_heroes_of_neverth
                    "esport" -> R.drawable.live_esport_default
                    "smite" -> R.drawable.live_esport_smite
                    "quake" -> R.drawable.live_esport_pubg
                    "halo" -> R.drawable.live_esport_fortnite
                    "fortnite" -> R.drawable._new_bg_esport_fortnite
                    "warcraft_3", "world_of_warcraft" -> R.drawable.live_esport_world_of_warcraft
                    "street_fighter_v" -> R.drawable.live_esport_streetfighter
                    "nba_2K18" -> R.drawable.live_esport_nba

                    else -> R.drawable.live_esport_default
                }
            }
            // This check comes before the sport lookup, so a non-esport event in this region gets
            // the sim reality background whatever its sport code is. For example, sportCode
            // "tenis" still yields bg_live_sim_reality_league.
            regionCode == "sim_reality_league" -> {
                R.drawable.bg_live_sim_reality_league
            }
            else -> {
                // Two sport codes, "simulated_reality_football" and "simulated_reality_league",
                // lead to the same sim reality background as the region check above. "boxing" and
                // "boks" each map to a drawable of their own.
                when (sportCode) {
                    "biegi_narciarskie" -> R.drawable.bg_live_biegi_narciarskie
                    "snooker" -> R.drawable.bg_live_snooker
                    "narciarstwo_alpejskie" -> R.drawable.bg_live_narciarstwo_alpejskie
                    "badminton" -> R.drawable.bg_live_badminton
                    "australian_rules" -> R.drawable.bg_live_australian_rules
                    "lyzwiarstwo_szybkie" -> R.drawable.bg_live_lyzwiarstwo_szybkie
                    "baseball" -> R.drawable.bg_live_baseball
                    "skoki_narciarskie" -> R.drawable.bg_live_ski_jumping
                    "boxing" -> R.drawable.bg_live_boxing
                    "futsal" -> R.drawable.bg_live_futsal
                    "kombinacja_norweska" -> R.drawable.bg_live_kombinacja_norweska
                    "squash" -> R.drawable.bg_live_squash
                    "simulated_reality_football" -> R.drawable.bg_live_sim_reality_league
                    "hokej_na_lodzie" -> R.drawable.bg_live_hockey_on_ice
                    "field_hockey" -> R.drawable.bg_live_field_hockey
                    "tenis_stolowy" -> R.drawable.bg_live_table_tennis
                    "simulated_reality_league" -> R.drawable.bg_live_sim_reality_league
                    "boks" -> R.drawable.bg_live_boks
                    "water_polo" -> R.drawable.bg_live_water_polo
                    "pilka_nozna" -> R.drawable.bg_live_football
                    "bowls" -> R.drawable.bg_live_bowls
                    "darts" -> R.drawable.bg_live_darts
                    "efifa" -> R.drawable.bg_live_efifa
                    "bobsleje" -> R.drawable.bg_live_bobsleje
                    "tenis" -> R.drawable.bg_live_tennis
                    "zuzel" -> R.drawable.bg_live_speedway
                    "saneczkarstwo" -> R.drawable.bg_live_saneczkarstwo
                    "martial_arts" -> R.drawable.bg_live_martial_arts
                    "siatkowka" -> R.drawable.bg_live_volleyball
                    "koszykowka" -> R.drawable.bg_live_basketball
                    "biathlon" -> R.drawable.bg_live_biathlon
                    "pilka_reczna" -> R.drawable.bg_live_handball
                    "cricket" -> R.drawable.bg_live_cricket

                    else -> R.drawable.bg_live_default
                }
            }
        }
    }
}
