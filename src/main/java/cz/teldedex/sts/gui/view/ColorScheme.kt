package cz.teldedex.sts.gui.view

import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.primaryMedium

/**
 * Background the legacy Compose views sit on: WHITE (light screens) or DARK. backgroundLayer is
 * the opaque colour drawn under a notification's own (translucent) background.
 */
enum class ColorScheme(val backgroundLayer: Color) {
    WHITE(Color.White),
    DARK(primaryMedium),
}
