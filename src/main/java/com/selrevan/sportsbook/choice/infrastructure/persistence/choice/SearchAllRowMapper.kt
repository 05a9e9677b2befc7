package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.SearchAll
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import kotlinx.datetime.Instant

/** Default row mapper that builds a [SearchAll] from the 53 columns of one row. */
internal val SearchAllRowMapper: (
    Long, Long?, Long?, Int?, Int?, Long?, Long?, Instant?, Instant?, Match.MatchDisplayType,
    Int?, Int?, Int?, Instant?, Int?, Int?, GameTime.DisplayType?, Long?, Int?, Boolean,
    Boolean, Long?, String, String, String, String?, Long?, StreamProvider.StreamProviderType?, String?,
    Long?, String?, Boolean?, String?, Long?, Long, String, Boolean, String, Int, Long,
    Long?, Long, String, Int, Long, Long, Long?, Long, String, String, Int, String?, Long?
) -> SearchAll = {
        p1,
        p2,
        p3,
        p4,
        p5,
        p6,
        p7,
        p8,
        p9,
        displayType,
        p11,
        p12,
        p13,
        p14,
        p15,
        p16,
        p17,
        p18,
        p19,
        p20,
        p21,
        p22,
        name,
        nameAwayTeamName,
        nameHomeTeamName,
        p26,
        p27,
        p28,
        p29,
        p30,
        p31,
        p32,
        p33,
        p34,
        p35,
        code,
        p37,
        name_,
        p39,
        p40,
        p41,
        p42,
        name__,
        p44,
        p45,
        p46,
        p47,
        p48,
        code_,
        name___,
        p51,
        p52,
        p53 ->
    SearchAll(
        p1, p2, p3, p4, p5, p6, p7, p8, p9, displayType, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21,
        p22, name, nameAwayTeamName, nameHomeTeamName, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, code,
        p37, name_, p39, p40, p41, p42, name__, p44, p45, p46, p47, p48, code_, name___, p51, p52, p53
    )
}
