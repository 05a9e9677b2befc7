/*
 * Maps a sport code to a localized "go to" navigation text and falls back to a generic default
 * text for any code it does not know. The lookup table and the default are each built lazily on
 * first use and then kept for the life of the instance, so a lookup after the first one only reads
 * the map.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache.operation

import com.selrevan.app.SharedRes
import com.selrevan.sportsbook.choice.domain.operation.GetSportNavigationTextOperation
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

internal class GetSportNavigationTextOperationImpl : GetSportNavigationTextOperation {

    /**
     * Keys must match the incoming sport code exactly, because map lookup is case-sensitive and a
     * code that differs only in letter case gets the default text. Adding a sport needs a new
     * entry here and a matching string in SharedRes.strings, or this map will not compile.
     */
    private val translations: Map<String, StringDesc> by lazy {
        mapOf(
            "pilka_nozna" to SharedRes.strings.go_to_football.desc(),
            "tenis" to SharedRes.strings.go_to_tennis.desc(),
            "hokej_na_lodzie" to SharedRes.strings.go_to_hockey.desc(),
            "koszykowka" to SharedRes.strings.go_to_basketball.desc(),
            "siatkowka" to SharedRes.strings.go_to_volleyball.desc(),
            "pilka_reczna" to SharedRes.strings.go_to_handball.desc(),
            "baseball" to SharedRes.strings.go_to_baseball.desc(),
            "futsal" to SharedRes.strings.go_to_futsal.desc(),
            "futbol_amerykanski" to SharedRes.strings.go_to_american_football.desc(),
            "rugby" to SharedRes.strings.go_to_rugby.desc(),
            "siatkowka_plazowa" to SharedRes.strings.go_to_beach_volleyball.desc(),
            "tenis_stolowy" to SharedRes.strings.go_to_table_tennis.desc(),
            "badminton" to SharedRes.strings.go_to_badminton.desc(),
            "snooker" to SharedRes.strings.go_to_snooker.desc(),
            "darts" to SharedRes.strings.go_to_darts.desc(),
            "zuzel" to SharedRes.strings.go_to_motorcycle_speedway.desc(),
            "skoki_narciarskie" to SharedRes.strings.go_to_ski_jumping.desc(),
            "biathlon" to SharedRes.strings.go_to_biathlon.desc(),
            "biegi_narciarskie" to SharedRes.strings.go_to_cross_country_skiing.desc(),
            "narciarstwo_alpejskie" to SharedRes.strings.go_to_alpine_skiing.desc(),
            "lyzwiarstwo_szybkie" to SharedRes.strings.go_to_speed_skating.desc(),
            "luge" to SharedRes.strings.go_to_luge.desc(),
            "bobsleje" to SharedRes.strings.go_to_bobsleigh.desc(),
            "counter_strike" to SharedRes.strings.go_to_counter_strike.desc(),
            "dota2" to SharedRes.strings.go_to_dota2.desc(),
            "league_of_legends" to SharedRes.strings.go_to_lol.desc(),
            "formula_1" to SharedRes.strings.go_to_formula1.desc(),
            "virtual_tenis" to SharedRes.strings.go_to_virtual_tennis.desc()
        )
    }

    /**
     * This is built only when a lookup misses the map, because the elvis branch is the only place
     * that reads it.
     */
    private val default: ResourceStringDesc by lazy { SharedRes.strings.go_to_default.desc() }

    /**
     * Example: "tenis" returns the tennis text and "tenis_stolowy" the table tennis text, while an
     * unlisted code such as "golf" returns the default.
     */
    override fun getNavigationText(sportCode: String): StringDesc {
        return translations[sportCode] ?: default
    }

}
