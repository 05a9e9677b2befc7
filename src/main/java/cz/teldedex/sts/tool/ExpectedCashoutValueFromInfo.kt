package cz.teldedex.sts.tool

import com.selrevan.dto.BSTicketCashoutInfo

/**
 * Expected cashout value from the cashout info error values, or an empty string when missing.
 */
private class ExpectedCashoutValueFromInfo(private val info: BSTicketCashoutInfo) :
    () -> String {
    /**
     * A missing errorValues or value gives "" instead of null.
     */
    override fun invoke(): String {
        return info.errorValues?.expectedCashoutValue ?: ""
    }
}
