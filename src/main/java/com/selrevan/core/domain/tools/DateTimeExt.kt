package com.selrevan.core.domain.tools

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.joinToStringDesc
import java.time.DayOfWeek
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Day offsets from now that getCloseDayName checks after today and tomorrow; 2 is the day after
 * tomorrow.
 */
const val DAY_AFTER_NEXT_DAY_PLUS_DAYS = 3
const val NEXT_DAY_PLUS_DAYS = 2
private const val SPACE = ' '
/**
 * Numbers below this get a leading zero, so 7 becomes "07" and 12 stays "12".
 */
private const val INT_STRING_THRESHOLD = 10
/**
 * These are seconds, unlike DateTimeUtils.DAY, which is in milliseconds.
 */
private const val DAY = 86400
private const val HOUR = 3600
private const val MINUTE = 60
private const val ISO_TIMEZONE = 'Z'
private const val ISO_TIMEZONE_PLUS = '+'
private const val ISO_DATETIME_DIVIDER = 'T'
private const val ARRAY_START = "["
private const val ARRAY_END = "]"
private const val ARRAY_VALUE_START_END = "\'"
private const val ARRAY_SEPARATOR = ","

/**
 * @return current [LocalDate] in the system time zone
 */
fun LocalDate.Companion.now(): LocalDate =
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

/**
 * @return string in ISO format to [Instant] or null
 */
fun String?.parseInstant(withCorrection: Boolean = false): Instant? =
    try {
        // A null receiver gives null, and any parse exception also gives null.
        this?.run {
            if (withCorrection) correctToISO8601() else this
        }?.run {
            Instant.parse(this)
        }
    } catch (e: Exception) {
        null
    }

/**
 * @return string in ISO format to [List<Instant>] or null
 */
fun String?.parseInstants(withCorrection: Boolean = false): List<Instant>? =
    try {
        // Strips brackets and single quotes, splits on commas, and silently drops entries that
        // fail to parse. The result can be shorter than the input list, or empty; an empty string
        // gives an empty list.
        this?.replace(ARRAY_START, "")
            ?.replace(ARRAY_END, "")
            ?.replace(ARRAY_VALUE_START_END, "")
            ?.split(ARRAY_SEPARATOR)
            ?.map { it.trim() }
            ?.mapNotNull { it.parseInstant(withCorrection) }
    } catch (e: Exception) {
        null
    }

/**
 * Replaces the first space with the ISO date-time divider and appends a UTC zone if none is present
 */
private fun String?.correctToISO8601(): String? =
    this?.replaceFirst(SPACE, ISO_DATETIME_DIVIDER)
        ?.correctISO8601TimeZone()

/**
 * Any '+' or 'Z' in the text counts as an existing zone; otherwise 'Z' is appended, so the time is
 * read as UTC.
 */
@Suppress("MagicNumber")
private fun String.correctISO8601TimeZone(): String =
    if (contains(ISO_TIMEZONE_PLUS) || contains(ISO_TIMEZONE)) {
        this
    } else {
        "$this$ISO_TIMEZONE"
    }

/**
 * @return string in ISO format to [Long] number of milliseconds, or null
 */
fun String?.toTimestamp(withCorrection: Boolean = false): Long? =
    this?.parseInstant(withCorrection)
        ?.toEpochMilliseconds()

/**
 * @param timeZone Timezone to get [LocalDateTime] for this [Instant], system by default
 * @return This [Instant] as [LocalDateTime] with specified [timeZone]
 */
fun Instant.toLocalDateTime(
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): LocalDateTime = toLocalDateTime(timeZone)


/**
 * @return if this [Instant] day is today system time
 */
fun Instant.isToday(): Boolean =
    this.toLocalDateTime().date == Clock.System.now().toLocalDateTime().date

/**
 * @return if this [Instant] day is tomorrow system time
 */
fun Instant.isTomorrow(): Boolean =
    (Clock.System.now() + 24.toDuration(DurationUnit.HOURS)).toLocalDateTime().date == this.toLocalDateTime().date

/**
 * @return if this [Instant] is after another [Instant] date, system current time by default
 */
fun Instant.isFuture(
    to: Instant = Clock.System.now(),
): Boolean =
    toEpochMilliseconds() > to.toEpochMilliseconds()

/**
 * @return if this [Instant] is before another [Instant] date, system current time by default
 */
fun Instant.isPast(
    to: Instant = Clock.System.now(),
): Boolean =
    toEpochMilliseconds() < to.toEpochMilliseconds()

/**
 * True when this instant is earlier than the end of the day pDays days ago. Days run from midnight
 * in the system zone, as todayEndInMs counts them. For example, pDays = 1 gives the cutoff todayEnd -
 * 86,400,000 ms.
 */
fun Instant.isAfterDays(pDays: Int, clock: Clock = Clock.System): Boolean {
    val todayEndInMs = DateTimeUtilsImpl(clock).todayEndInMs
    val dayEndInMs = if (pDays == 0) todayEndInMs
    else todayEndInMs - pDays * DateTimeUtils.DAY
    return toEpochMilliseconds() < dayEndInMs
}

/**
 * True when this instant is later than the start of the day pDays days ahead. Day boundaries are
 * midnights in the system zone, as in isAfterDays.
 */
fun Instant.isBeforeDays(pDays: Int, clock: Clock = Clock.System): Boolean {
    val todayStartInMs = DateTimeUtilsImpl(clock).todayStartInMs
    val dayStartInMs = if (pDays == 0) todayStartInMs
    else todayStartInMs + pDays * DateTimeUtils.DAY
    return toEpochMilliseconds() > dayStartInMs
}

/**
 * @return if this [Instant] between two specified [Instant]s
 */
fun Instant.isBetween(
    before: Instant,
    after: Instant,
): Boolean =
    toEpochMilliseconds() > before.toEpochMilliseconds() &&
            toEpochMilliseconds() < after.toEpochMilliseconds()

/**
 * @return if this [Instant] is between [minutesBefore] minutes before and [minutesAfter] minutes after
 * from specified [base] [Instant], system time by default
 */
fun Instant.isBetweenMinutes(
    minutesBefore: Int,
    minutesAfter: Int,
    base: Instant = Clock.System.now(),
): Boolean = isBetweenMinutes(
    minutesBefore.toDuration(DurationUnit.MINUTES),
    minutesAfter.toDuration(DurationUnit.MINUTES),
    base,
)

/**
 * @return if this [Instant] is between [timeBefore] before and [timeAfter] after
 * from specified [base] [Instant], system time by default
 */
fun Instant.isBetweenMinutes(
    timeBefore: Duration,
    timeAfter: Duration,
    base: Instant = Clock.System.now(),
): Boolean {
    // The window includes its start and excludes its end. For example, base 12:00 with 10 minutes
    // before and 5 after accepts 11:50 up to, but not including, 12:05.
    val timeStampInMs = this.toEpochMilliseconds()
    // Rebuilding base from epoch milliseconds drops any sub-millisecond part before the offsets
    // are applied.
    val fromStampInMs =
        Instant.fromEpochMilliseconds(base.toEpochMilliseconds()).minus(timeBefore).toEpochMilliseconds()
    val untilStampInMs =
        Instant.fromEpochMilliseconds(base.toEpochMilliseconds()).plus(timeAfter).toEpochMilliseconds()
    return fromStampInMs <= timeStampInMs &&
            timeStampInMs < untilStampInMs
}

/**
 * @return This [Instant] date formatted string: yyyy-MM-dd HH:mm:ss
 */
fun Instant.getSimpleDateTimeFormat(): String =
    toLocalDateTime().run {
        "${this.year.getStringWithZero()}-${this.monthNumber.getStringWithZero()}-${this.dayOfMonth.getStringWithZero()} " +
                "${this.hour.getStringWithZero()}:${this.minute.getStringWithZero()}:${this.second.getStringWithZero()}"
    }

/**
 * @return This [Instant] date formatted to hours minutes string: HH:mm or H:mm
 */
fun Instant.getHoursMinutesFormat(hoursWithZero: Boolean = false): String =
    toLocalDateTime().run {
        "${if (hoursWithZero) this.hour.getStringWithZero() else this.hour}:" +
                this.minute.getStringWithZero()
    }

/**
 * @return This [Instant] date formatted to minutes seconds string: mm:ss
 */
fun Instant.getMinutesSecondsFormat(): String =
    toLocalDateTime().run {
        "${this.minute.getStringWithZero()}:${this.second.getStringWithZero()}"
    }


/**
 * @return This [Instant] full date and time formatted string: d.MM.yyyy, H:mm
 */
fun Instant.getDateTimeHoursMinutesFormat(): String =
    "${this.getDateFormat()}, ${this.getHoursMinutesFormat()}"

/**
 * @return This [Instant] date formatted string: d.MM.yyyy
 */
fun Instant.getDateFormat(): String =
    toLocalDateTime().run {
        "${this.dayOfMonth}.${this.monthNumber.getStringWithZero()}.${this.year}"
    }

/**
 * @return This [Instant] date formatted to hours minutes seconds string: H:mm:ss
 */
fun Instant.getHoursMinutesSecondsFormat(): String =
    toLocalDateTime().run {
        "${this.hour}:${this.minute.getStringWithZero()}:${this.second.getStringWithZero()}"
    }

/**
 * @return This [Instant] represented as date, preceded by the close day name if there is one
 */
fun Instant.formattedWithDayName(): StringDesc =
    (getCloseDayName() to getDateFormat()).run {
        // Uses the close day name followed by the date when one exists; otherwise only the date.
        when {
            first != null -> {
                listOf(first!!, second.desc()).joinToStringDesc()
            }
            else -> second.desc()
        }
    }

/**
 * @return This number as string, with a leading zero if it is below 10
 */
fun Int.getStringWithZero() =
    if (this < INT_STRING_THRESHOLD) "0$this"
    else this.toString()

/**
 * Returns Description of the day for this instant
 *
 * @return This [Instant] represented as Description (Today, Tomorrow, Remaining Week Day)
 * [StringDesc] of the day
 */
fun Instant.getCloseDayName(): StringDesc? {
    val zone = TimeZone.currentSystemDefault()
    val instant = Clock.System.now()
    // Lazy, so these are computed only when the today and tomorrow checks both fail. Adding
    // calendar days in the system zone keeps the local time across DST changes.
    val nextDay by lazy { instant.plus(NEXT_DAY_PLUS_DAYS, DateTimeUnit.DAY, zone) }
    val afterNextDay by lazy { instant.plus(DAY_AFTER_NEXT_DAY_PLUS_DAYS, DateTimeUnit.DAY, zone) }

    return when {
        isToday() -> StringDesc.Resource(SharedRes.strings.day_name_today)
        isTomorrow() -> StringDesc.Resource(SharedRes.strings.day_name_tomorrow)
        isBetween(nextDay.toStartOfDay(), nextDay.toEndOfDay())
                || isBetween(afterNextDay.toStartOfDay(), afterNextDay.toEndOfDay()) ->
            toLocalDateTime(zone).dayOfWeek.getName()
        else -> null
    }
}

/**
 * A fixed 86,400 seconds, not a calendar day. Any sub-second part of the instant is also lost.
 */
fun Instant.minusOneDay() = Instant.fromEpochSeconds(epochSeconds.minus(86400))
fun Instant.plusOneDay() = Instant.fromEpochSeconds(epochSeconds.plus(86400))

/**
 * @return This [DayOfWeek] represented as [StringDesc]
 */
fun DayOfWeek.getName(): StringDesc? = when (this) {
    DayOfWeek.MONDAY -> StringDesc.Resource(SharedRes.strings.day_name_monday)
    DayOfWeek.TUESDAY -> StringDesc.Resource(SharedRes.strings.day_name_tuesday)
    DayOfWeek.WEDNESDAY -> StringDesc.Resource(SharedRes.strings.day_name_wednesday)
    DayOfWeek.THURSDAY -> StringDesc.Resource(SharedRes.strings.day_name_thursday)
    DayOfWeek.FRIDAY -> StringDesc.Resource(SharedRes.strings.day_name_friday)
    DayOfWeek.SATURDAY -> StringDesc.Resource(SharedRes.strings.day_name_saturday)
    DayOfWeek.SUNDAY -> StringDesc.Resource(SharedRes.strings.day_name_sunday)
    else -> null
}
