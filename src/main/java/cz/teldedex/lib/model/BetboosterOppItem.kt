package cz.teldedex.lib.model

/**
 * Obrazuje informaci o OPTIP v insightn
 */
data class BetboosterOppItem(
    val opptyTypeId: Long,
    val tipId: Long,
    val handicap: Double,
    val set: String,
)
