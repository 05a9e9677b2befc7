/*
 * A sport filter option where startText defaults to the name wrapped as a StringDesc and endText
 * defaults to null.
 */
package com.selrevan.sportsbook.choice.domain.entity

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

data class SportFilterItem(
    val name: String,
    val sportCode: String?,
    override val startText: StringDesc = name.desc(),
    override val endText: String? = null
) : SelectorItem
