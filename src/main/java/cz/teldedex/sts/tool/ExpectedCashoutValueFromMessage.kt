package cz.teldedex.sts.tool

import com.selrevan.dto.BSCashoutWebSocketMessage

/**
 * Expected cashout value from the message error, or an empty string when missing.
 */
private class ExpectedCashoutValueFromMessage(private val message: BSCashoutWebSocketMessage) :
    () -> String {
    /**
     * A null data or error gives "" instead of null, so callers always get a String.
     */
    override fun invoke(): String {
        return message.data?.error?.expectedCashoutValue ?: ""
    }
}
