/*
 * Parcelable tab destinations for a sport, either its regions or its events, each carrying the
 * sport id.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.tab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PrematchTabDestination : Parcelable {
    abstract val sportId: Long

    @Parcelize
    data class Regions(override val sportId: Long) : PrematchTabDestination()

    @Parcelize
    data class Events(override val sportId: Long) : PrematchTabDestination()
}
