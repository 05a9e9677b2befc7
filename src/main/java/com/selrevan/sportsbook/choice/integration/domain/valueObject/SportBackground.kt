/*
 * Pairs each sport entry with a lowercase text code and a display colour written as a '#RRGGBB'
 * hex string. The entries are plain constants with no behaviour, so any lookup or mapping happens
 * outside the enum. Declaration order fixes the ordinals and the order of values(), with Default
 * last.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

/**
 * Neither field is unique across entries, so neither one alone can serve as a key that picks out a
 * single constant.
 */
enum class SportBackground(
    val code: String,
    val hexaColor: String,
) {
    /**
     * Codes are lowercase words joined by underscores; each entry sets its own colour string
     * explicitly.
     */
    AlpineSkiing(code = "narciarstwo_alpejskie", hexaColor = "#556377"),
    AmericanFootball(code = "futbol_amerykanski", hexaColor = "#00722E"),
    Athletics(code = "lekkoatletyka", hexaColor = "#823B26"),
    AustralianFootball(code = "football_australijski", hexaColor = "#0B7134"),
    Badminton(code = "badminton", hexaColor = "#384886"),
    Baseball(code = "baseball", hexaColor = "#6A412F"),
    Basketball(code = "koszykowka", hexaColor = "#9D3F19"),
    /**
     * BasketX3 shares #353535 with Chess, VsportTrotting, Houndracing, Motorsport and Nascar.
     */
    BasketX3(code = "koszykowka_3_x_3", hexaColor = "#353535"),
    BeachFootball(code = "pilka_plazowa", hexaColor = "#8A7353"),
    BeachVolleyball(code = "beach_volleyball", hexaColor = "#72612D"),
    Biathlon(code = "biathlon", hexaColor = "#496285"),
    Bilards(code = "bilard", hexaColor = "#496285"),
    Bobsleigh(code = "bobsleje", hexaColor = "#2A4D7C"),
    Bowling(code = "bowls", hexaColor = "#895213"),
    Boxing(code = "boks", hexaColor = "#802F2F"),
    Chess(code = "chess", hexaColor = "#353535"),
    Cricket(code = "krykiet", hexaColor = "#006B2B"),
    Cycling(code = "kolarstwo", hexaColor = "#3261A9"),
    Darts(code = "darts", hexaColor = "#772F30"),
    EsportCounterStrike(code = "counter_strike", hexaColor = "#25314C"),
    Kabaddi(code = "kabaddi", hexaColor = "#1E5993"),
    F1(code = "formula_1", hexaColor = "#9B1F14"),
    EsportDota(code = "dota", hexaColor = "#7D2C28"),
    EsportFifa(code = "efifa", hexaColor = "#2F3565"),
    EsportLeagueOfLegends(code = "league_of_legends", hexaColor = "#086B79"),
    Football(code = "pilka_nozna", hexaColor = "#2A5F3E"),
    Futsal(code = "futsal", hexaColor = "#2755D8"),
    Handball(code = "pilka_reczna", hexaColor = "#1D64A1"),
    /**
     * Horseracing, VsportTrotting and Polska carry the identical code "???", so the code alone
     * does not tell these three apart.
     */
    Horseracing(code = "???", hexaColor = "#634122"),
    Volleyball(code = "volleyball", hexaColor = "#1C6792"),
    MartialArts(code = "martial_arts", hexaColor = "#6C3D42"),
    /**
     * #00702D is shared by Rugby, Unihockey and HockeyOnGrass.
     */
    Rugby(code = "rugby", hexaColor = "#00702D"),
    Snooker(code = "snooker", hexaColor = "#3E654F"),
    Waterpolo(code = "water_polo", hexaColor = "#0460B3"),
    TableTennis(code = "tenis_stolowy", hexaColor = "#475385"),
    Unihockey(code = "unihokej", hexaColor = "#00702D"),
    Weighlifting(code = "podnoszenie_ciezarow", hexaColor = "#7D3B3D"),
    Wrestling(code = "zapasy", hexaColor = "#7119E6"),
    Tennis(code = "tenis", hexaColor = "#56332F"),
    Speedway(code = "zuzel", hexaColor = "#55443D"),
    VsportTrotting(code = "???", hexaColor = "#353535"),
    SkiJumping(code = "skoki_narciarskie", hexaColor = "#17698C"),
    ShorttrackSpeedskating(code = "lyzwiarstwo_szybkie", hexaColor = "#2D347C"),
    Houndracing(code = "wyscigi_konne", hexaColor = "#353535"),
    Polska(code = "???", hexaColor = "#880721"),
    Sleighing(code = "saneczkarstwo", hexaColor = "#203077"),
    SkiRunning(code = "biegi_narciarskie", hexaColor = "#476185"),
    Skating(code = "lyzwiarstwo", hexaColor = "#3A6687"),
    /**
     * MMA reuses the MartialArts colour #6C3D42 but keeps its own code.
     */
    MMA(code = "mma", hexaColor = "#6C3D42"),
    Motorsport(code = "motorsport", hexaColor = "#353535"),
    Nascar(code = "stock_car_racing", hexaColor = "#353535"),
    NorwegianCombination(code = "kombinacja_norweska", hexaColor = "#41608B"),
    Politics(code = "polityka", hexaColor = "#123261"),
    Racing(code = "wyscigi_samochodowe", hexaColor = "#473628"),
    IceHockey(code = "hokej_na_lodzie", hexaColor = "#506D95"),
    HockeyOnGrass(code = "hokej_na_trawie", hexaColor = "#00702D"),
    Olympics(code = "igrzyska_olimpijskie", hexaColor = "#36586D"),
    Specials(code = "zaklady_specjalne", hexaColor = "#0070E0"),

    /**
     * Default closes the list, so it has the highest ordinal; its code is "default", and no other
     * entry uses its colour #324157.
     */
    Default(code = "default", hexaColor = "#324157")
}
