package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable

// Empty placeholder content
internal val emptyToastPageContent: @Composable () -> Unit = {}
