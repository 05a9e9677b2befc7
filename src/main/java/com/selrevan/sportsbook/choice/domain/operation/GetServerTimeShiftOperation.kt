/*
 * Declares one suspending fetch of the server time shift as a Long.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface GetServerTimeShiftOperation {
  suspend fun fetchServerTimeShift(): Long
}
