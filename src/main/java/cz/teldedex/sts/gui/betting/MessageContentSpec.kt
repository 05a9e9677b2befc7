/*
 * Holds a message's body, optional heading and icon, and flags for icon display and text centring.
 */
package cz.teldedex.sts.gui.betting

data class MessageContentSpec(
    val body: String,
    val icon: Int? = null,
    val showIcon: Boolean = false,
    val heading: String? = null,
    val centerText: Boolean = false
)
