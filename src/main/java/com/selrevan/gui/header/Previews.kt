package com.selrevan.gui.header

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Preview in the dark and in the light system theme. */
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class MultiThemePreviews

/** Preview at low, medium and high screen densities. */
@Preview(name = "mdpi", device = "spec:width=360dp,height=640dp,dpi=160")
@Preview(name = "xhdpi", device = "spec:width=360dp,height=640dp,dpi=320")
@Preview(name = "xxxhdpi", device = "spec:width=360dp,height=640dp,dpi=640")
annotation class MultiDensityPreviews
