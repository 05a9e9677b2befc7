package cz.teldedex.sts.gui.view

/**
 * Background the legacy Compose views sit on: WHITE (light screens) or DARK.
 */
enum class ColorScheme {
    WHITE,
    DARK,
}
