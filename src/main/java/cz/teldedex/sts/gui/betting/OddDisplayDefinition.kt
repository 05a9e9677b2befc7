/*
 * Holds one odd's id, label, optional value, enabled flag and click action.
 */
package cz.teldedex.sts.gui.betting

data class OddDisplayDefinition(
    val enabled: Boolean,
    val oddId: Long,
    val text: String,
    val value: Double?,
    val onClick: () -> Unit
)
