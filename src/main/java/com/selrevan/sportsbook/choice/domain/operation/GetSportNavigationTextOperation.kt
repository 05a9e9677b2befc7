/*
 * Declares a synchronous mapping from a sport code to a StringDesc navigation text.
 */
package com.selrevan.sportsbook.choice.domain.operation

import dev.icerock.moko.resources.desc.StringDesc

interface GetSportNavigationTextOperation {
  fun getNavigationText(sportCode: String): StringDesc
}
