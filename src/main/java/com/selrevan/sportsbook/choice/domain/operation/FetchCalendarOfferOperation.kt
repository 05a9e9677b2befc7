/*
 * Declares one suspending call that fetches the calendar offer and returns nothing.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface FetchCalendarOfferOperation {
  suspend fun fetchCalendarOffer()
}
