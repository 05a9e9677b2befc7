/*
 * Draws a full-width header row with a text label on the left, an optional favourite toggle beside
 * it and an optional small tertiary button at the far end. Each optional part appears only when
 * isFavorite or labelButton is non-null. The favourite callback is passed straight through, so the
 * caller holds and updates the favourite state. Text style and default vertical padding both come
 * from labelSize.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.FavouriteButton
import com.selrevan.design.components.tooling.Showcase

@Composable
fun HeaderLabel(
    text: String,
    modifier: Modifier = Modifier,
    isFavorite: Boolean? = null,
    labelSize: LabelSize = LabelSize.H1,
    verticalPadding: PaddingValues = labelSize.verticalPadding,
    onFavoriteChange: (Boolean) -> Unit = {},
    labelButton: LabelButton? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives this inner row all the width left after the trailing button, so a long
        // label cannot push that button off screen.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Its own weight reserves room for the favourite button beside it.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = labelSize.textStyle()
            )

            // Null hides the toggle, while false shows it unselected.
            isFavorite?.let {
                FavouriteButton(
                    isFavourite = isFavorite,
                    onFavouriteChange = onFavoriteChange,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }

        // Each field maps one-to-one onto a button parameter.
        labelButton?.let {
            TertiaryButtonSmall(
                text = it.text,
                icon = it.icon,
                trailingIcon = it.trailingIcon,
                onClick = it.onClick
            )
        }
    }
}

@Preview
@Composable
fun HeaderLabelPreview() {
    Showcase { SimplePreview() }
}

@Composable
private fun SimplePreview() {
    HeaderLabel(
        text = "Header label H1",
        labelSize = LabelSize.H1
    )
}
