/*
 * Renders a horizontally scrolling strip of tappable bundle labels on the theme surface colour,
 * with thin separators between them. OfferBundles lays out each bundle through OfferBundle and
 * decides which one is highlighted. A tap hands the bundle back through onSelection, but the
 * caller owns the selected value, so the highlight moves only when a new selectedBundle is passed
 * in.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.ultralight
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle

@Composable
fun OfferBundles(bundles: List<OpptyBundle>, selectedBundle: Long, modifier: Modifier = Modifier, onSelection: (OpptyBundle) -> Unit = {}) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(StsTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A bundle is highlighted when its name equals the decimal text of selectedBundle, so
        // selectedBundle 3 highlights a bundle named "3". If several bundles share that name, all
        // of them are highlighted.
        itemsIndexed(bundles) { i, bundle ->
            OfferBundle(bundle = bundle, isSelected = bundle.name == selectedBundle.toString(), onSelection = onSelection)
            // Separator between neighbouring bundles, none after the last one
            if (i < bundles.lastIndex) {
                // At 1dp wide and 20dp tall it reads as a vertical bar, centred in the row by the
                // CenterVertically alignment.
                Divider(
                    modifier = Modifier
                        .height(20.dp)
                        .width(1.dp),
                    color = ultralight
                )
            }
        }
    }
}
@Composable
fun OfferBundle(bundle: OpptyBundle, isSelected: Boolean, modifier: Modifier = Modifier, onSelection: (OpptyBundle) -> Unit) {
    // Selected labels use the theme's onBackground colour, and all others use ultralight.
    val colorSelector: @Composable (Boolean) -> Color = { isSelected: Boolean -> if (isSelected) StsTheme.colors.onBackground else ultralight }
    Column(
        modifier = modifier
            .noRippleClickable { onSelection(bundle) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = bundle.name, style = StsTheme.typography.title.copy(color = colorSelector.invoke(isSelected), fontSize = 12.sp, textAlign = TextAlign.Center))
    }
}

@Preview
@Composable
fun OfferBundlesPreview() {
    StsTheme {
    }
}
