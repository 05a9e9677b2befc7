package com.selrevan.design.components.tooling

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.StsTheme
import kotlin.math.roundToInt

/** Preview page for one component: its title above the property blocks and samples. */
@Composable
fun VarScaffold(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.padding(16.dp)) {
        Text(text = title, style = StsTheme.typography.title, color = StsTheme.colors.onBackground)
        content()
    }
}

/** One named property of a preview, with the control or sample that shows it. */
@Composable
fun PropBlock(name: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(text = name, style = StsTheme.typography.caption, color = StsTheme.colors.onBackground)
        content()
    }
}

/** A slider over the whole numbers of [range], with the current value written beside it. */
@Composable
fun LabelSlider(
    value: Int,
    range: IntRange,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = value.toString(), modifier = Modifier.width(40.dp), color = StsTheme.colors.onBackground)
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            valueRange = range.first.toFloat()..range.last.toFloat(),
            steps = (range.last - range.first - 1).coerceAtLeast(0),
        )
    }
}
