/*
 * Describes one changelog button: its label, an optional caption, a click action, and an enabled
 * flag that defaults to true.
 */
package cz.teldedex.sts.gui.updateChangelog

data class ChangelogButton(
    val text: String,
    val caption: String? = null,
    val action: () -> Unit,
    val enabled: Boolean = true
)
