package cz.teldedex.lib.model

data class BetBoosterCardData(
    val description: String,
    val title: String,
    val oddName: String,
    val oddValue: Double,
    val idTip: Long,
    val oddItem: OddItem,
) {
    override fun toString(): String = "$description $title $oddName $oddValue $idTip"

    /**
     * A card is hidden if its odd or that odd's opportunity is hidden.
     */
    fun isHidden() = oddItem.isHide() || oddItem.oppty.isHide()
}
