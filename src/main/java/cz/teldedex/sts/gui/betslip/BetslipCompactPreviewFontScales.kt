package cz.teldedex.sts.gui.betslip

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a compact betslip part at the normal and the enlarged system font scales.
 */
@Preview(name = "font 1.0", fontScale = 1f)
@Preview(name = "font 1.5", fontScale = 1.5f)
@Preview(name = "font 2.0", fontScale = 2f)
annotation class BetslipCompactPreviewFontScales
