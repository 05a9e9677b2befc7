package cz.teldedex.sts

import com.selrevan.tool.castToDate
import com.selrevan.tool.castToMoneyString
import com.selrevan.util.BSDateTime
import cz.teldedex.lib.util.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The ticket detail reads a match's start from BSMatch.dateStart's text (TicketDetailNewFragment): both forms that
 * text takes give the same day and time. Also the text of a money amount (castToMoneyString, beside castToDate).
 */
class TicketDateRulesTest {
    private fun shown(start: BSDateTime) = DateTime().setDateTime(start.toString()).let { it.dateUni + " " + it.timeUni }

    @Test fun bothFormsOfAMatchStartGiveItsDayAndTime() {
        // an event of the ticket API: local time with its offset, cut at '+' (castToDate)
        assertEquals("2026-12-17 20:00:00", shown("2026-12-17T20:00:00+01:00".castToDate()!!))
        // a legacy coupon's match (BettingStorage): the 'T' form kept as text
        assertEquals("2026-12-17 20:00:00", shown(BSDateTime.parse("2026-12-17T20:00:00")))
    }

    /** My bets sort tickets by their dates' epoch seconds (sortTickets): a ticket API date (castToDate) gives them. */
    @Test fun aTicketDateGivesItsEpochSeconds() {
        val date = "2026-12-17T20:00:00+01:00".castToDate()!!
        assertEquals(date.toEpochMilliseconds() / 1000, date.toEpochSeconds())
    }

    /** My account's ticket list starts a day header where a ticket's day differs from the last (equalsDayByDayInt, MyAccountPanelHolder). */
    @Test fun ticketsOfElevenJanuaryAndFirstNovemberGetTheirOwnDays() {
        fun day(text: String) = java.text.SimpleDateFormat("yyyy-MM-dd").parse(text)
        assertFalse(DateTime.equalsDayByDayInt(day("2026-01-11"), day("2026-11-01")))
    }

    /** E-coupons start a day header where a ticket's local day differs from the last (equalsDay, ECouponListAdapter), also ahead of UTC. */
    @Test fun ticketsOfOneLocalDayShareItsHeaderAheadOfUtc() {
        val zone = java.util.TimeZone.getDefault()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Warsaw"))
            fun at(text: String) = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text)
            assertTrue(DateTime.equalsDay(at("2026-06-15 01:00"), at("2026-06-15 03:00")))
            assertFalse(DateTime.equalsDay(at("2026-06-15 23:00"), at("2026-06-16 01:00")))
        } finally { java.util.TimeZone.setDefault(zone) }
    }

    /** A money amount's text (castToMoneyString): a whole amount drops its ".00", a thousandth keeps its digits. */
    @Test fun moneyTextKeepsAThousandthsDigits() {
        assertEquals("10", 10.0.castToMoneyString())
        assertEquals("10.001", 10.001.castToMoneyString())
    }
}
