/*
 * Custom bet odd item that wraps a list of component odds and derives its long name and its lock
 * state from how many it holds.
 */
package cz.teldedex.lib.model

class CustomBetOddItem: OddItem() {
    var oddItems: OddList = OddList()
    var viableCombinationIds: List<Long>? = null
    var combinationIdType: CustomBetBatch.IdType? = null

    override fun getNameLong(): String = getCountName(oddItems.size)

    override fun isItemAvailable(): Boolean = super.isItemAvailable() && value != 1.0

    fun hasMinimalOdds() = oddItems.size >= MINIMAL_ODD_COUNT

    /**
     * Locked only when the base lock holds and at least two component odds exist.
     */
    override fun isLock() = super.isLock() && hasMinimalOdds()

    override fun isCustomBet() = true

    companion object {
        private const val MINIMAL_ODD_COUNT = 2

        /**
         * Picks the count word from the size, for example 1 gives "1 zdarzenie", 3 gives "3
         * zdarzenia" and 7 gives "7 zdarzeń"; 0 also takes the first form.
         */
        fun getCountName(oddSize: Int) = "$oddSize ${
            when {
                oddSize < MINIMAL_ODD_COUNT -> "zdarzenie"
                oddSize < 5 -> "zdarzenia"
                else -> "zdarzeń"
            }
        }"
    }
}
