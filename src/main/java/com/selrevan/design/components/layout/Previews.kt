package com.selrevan.design.components.layout

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Preview on the default phone screen. */
@Preview(name = "Default")
annotation class PreviewDefault

/** Preview on a tablet screen. */
@Preview(name = "Tablet", device = Devices.TABLET)
annotation class PreviewTablet
