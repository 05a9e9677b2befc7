package com.selrevan.app.gui.devSettings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.stsTypography

import cz.teldedex.sts.R

/**
 * Composable singletons
 */
internal object ComposableSingletonsDevSettingsScreenUiKt {
    // Dev settings title in white button typography
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = SharedRes.strings.dev_settings_title.translate(),
            color = Color.White,
            style = stsTypography.button.copy(letterSpacing = 0.54.sp),
        )
    }

    // White debug icon labelled with the dev settings title
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_debug),
            contentDescription = SharedRes.strings.dev_settings_title.translate(),
            modifier = Modifier.padding(start = 12.dp, end = 10.dp),
            tint = Color.White,
        )
    }
}
