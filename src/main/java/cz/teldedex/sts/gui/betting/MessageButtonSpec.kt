/*
 * Holds a message button's label, click action, optional icon, and visibility and enabled flags.
 */
package cz.teldedex.sts.gui.betting

data class MessageButtonSpec(
    val text: String,
    val onClick: () -> Unit,
    val icon: Int? = null,
    val show: Boolean = true,
    val enabled: Boolean = true
)
