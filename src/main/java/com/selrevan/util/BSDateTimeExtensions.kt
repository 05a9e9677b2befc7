/*
 * Converts between LocalDateTime and the year-month-day hour:minute:second text used by
 * BSDateTime, using the system default zone for instants. getSimpleUTCFormat writes that text and
 * formSimpleUTCFormat reads it back. The reader returns a fixed 1970 value on malformed input
 * instead of throwing. The Clock helpers format the current time after shifting it by an offset.
 */
@file:JvmName("BSDateTimeKt")

package com.selrevan.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Each field is zero-padded to at least two digits, so a month of 3 is written as "03".
 */
fun LocalDateTime.getSimpleUTCFormat() = year.getStringWithZero() + "-" +
        monthNumber.getStringWithZero() + "-" +
        dayOfMonth.getStringWithZero() + " " +
        hour.getStringWithZero() + ":" +
        minute.getStringWithZero() + ":" +
        second.getStringWithZero()

fun LocalDateTime.getDefaultTimezoneMilliseconds() =
    toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

/**
 * The hour is not padded, so nine hours and five minutes gives "9:05".
 */
fun LocalDateTime.getHoursMinutesFormat() = hour.toString() + ":" +
        minute.getStringWithZero()


/**
 * Splits on a space, then on '-' and ':'. Wrong piece counts or non-numeric parts give the
 * fallback, but out-of-range numbers reach the LocalDateTime constructor, which throws
 * IllegalArgumentException.
 */
fun String.formSimpleUTCFormat(): LocalDateTime {
    var valueSplitSpace = split(" ")
    if (valueSplitSpace.size != 2)
        // The fallback carries 1 nanosecond, unlike any parsed result, which has none.
        return LocalDateTime(1970, 1, 1, 1, 1, 1, 1)
    val valueSplitDate = valueSplitSpace[0].split("-")
    val valueSplitText = valueSplitSpace[1].split(":")
    if (valueSplitDate.size != 3 || valueSplitText.size != 3)
        return LocalDateTime(1970, 1, 1, 1, 1, 1, 1)


    return try {
        val year = valueSplitDate[0].toInt()
        val monthNumber = valueSplitDate[1].toInt()
        val dayOfMonth = valueSplitDate[2].toInt()
        val hour = valueSplitText[0].toInt()
        val minute = valueSplitText[1].toInt()
        val second = valueSplitText[2].toInt()
        LocalDateTime(year, monthNumber, dayOfMonth, hour, minute, second)
    } catch (e: NumberFormatException) {
        LocalDateTime(1970, 1, 1, 1, 1, 1, 1)
    }
}

/**
 * Shifts now back fifteen minutes: -15 * 60 * 1000 = -900,000 ms.
 */
fun Clock.System.getSimpleUTCDateTimeWithTolerance() = getSimpleUTCDateTime(-15 * 60 * 1000L)

/**
 * serverDiffernece is added to the current epoch milliseconds before formatting, so negative
 * values move the time back.
 */
fun Clock.System.getSimpleUTCDateTime(serverDiffernece: Long) =
    Instant.fromEpochMilliseconds(now().toEpochMilliseconds() + serverDiffernece)
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .getSimpleUTCFormat()
