package com.selrevan.core.bets

import com.selrevan.entity.WinResult

import kotlin.math.roundToInt

/**
 * Kalkulátor výhry a daní (včetně ADDITIONAL TAXu) pro jednu sázku.
 */
object BetCalculator {

    const val DEFAULT_TAX = .88
    private const val ADDITIONAL_TAX = 0.1 // EXTRA TAX JE JEN NAD 2280
    const val MAX_WIN_BRUTO = 500_000.0
    private const val ADDITIONAL_TAX_LIMIT = 2_280.0

    const val MINIMAL_STAKE = 2.0

    private fun round0(value: Double): Double = value.roundToInt().toDouble()

    // epsilon kompenzuje nepřesnost double před oříznutím na 2 desetinná místa
    internal fun round2Down(value: Double): Double = ((value + 1e-11) * 100).toInt() / 100.0
    internal fun round2Math(value: Double): Double = (value * 100).roundToInt() / 100.0

    /**
     * For example, stake 100 at odds 30 gives brutto 2640.0, extra tax 264 and netto 2376.
     */
    internal fun calculateWin(stake: Double, odds: Double): WinResult {
        // Odds of 1 or less, or a stake of zero or less, return WinResult.EMPTY.
        if (odds <= 1 || stake <= 0) return WinResult.EMPTY

        //nezaokrouhlovat výsledný mezisoučet na Kč
        var brutto = round2Down(odds * stake * DEFAULT_TAX)
        // The cap is applied before the extra tax, so the tax is worked out on at most 500 000.
        if (brutto > MAX_WIN_BRUTO) brutto = MAX_WIN_BRUTO

        //zaokrouhlit na to na Kč
        val extraTax = round0(round0(brutto) * (if (brutto > ADDITIONAL_TAX_LIMIT) ADDITIONAL_TAX else 0.0))

        return WinResult(brutto = brutto, netto = brutto - extraTax, stake = stake, extraTax = extraTax)
    }

    internal fun calculateMinimalStakeWin(odds: Double) = calculateWin(MINIMAL_STAKE, odds)

    val taxValue: Double
        get() = DEFAULT_TAX
}
