/*
 * Shared contract for selector entries: a localized leading text and an optional trailing text.
 */
package com.selrevan.sportsbook.choice.domain.entity

import dev.icerock.moko.resources.desc.StringDesc

interface SelectorItem {
    val startText: StringDesc
    val endText: String?
}
