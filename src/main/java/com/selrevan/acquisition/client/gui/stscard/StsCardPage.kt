/*
 * Renders a club-card page in Compose that either asks for a card number or shows that card's
 * barcode. StsCardPage subscribes to the component's view state and passes it, with the
 * component's actions, to Content. Content turns state.barcode into a bitmap through
 * generateBarcodeBitmap. While that bitmap is null, the entry form is shown, and once a bitmap is
 * produced the barcode screen takes its place. User input goes back through the actions callbacks,
 * so the state's barcode and cardNumber decide which screen is drawn.
 */
package com.selrevan.acquisition.client.gui.stscard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardScreen
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardViewState
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.preview.page.TextInput
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.tool.BarcodeGenerator

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButton
import cz.teldedex.sts.gui.view.SecondaryButton

import org.koin.java.KoinJavaComponent

@Composable
fun StsCardPage(component: StsCardScreen, modifier: Modifier = Modifier) {
    // subscribeAsState exposes the component's view state as Compose State, so every new view
    // state recomposes this page through the delegated uiState.
    val uiState by component.viewState.subscribeAsState()
    // Keyed on component, so the same actions object, and the method references taken from it in
    // Content, stay stable across recompositions until the component itself changes.
    val actions = remember(component) { component.actions }

    StsTheme {
        Surface {
            Content(
                state = uiState,
                modifier = modifier.fillMaxSize(),
                actions = actions
            )
        }
    }
}

@Composable
internal fun Content(state: StsCardViewState, actions: StsCardScreen.Actions, modifier: Modifier = Modifier) {
    val barcode = state.barcode
    // The bitmap is built from state.barcode rather than state.cardNumber, so a typed but not yet
    // accepted number still shows the entry form.
    val barcodeBitmap = generateBarcodeBitmap(barcode)
    Box(modifier = modifier) {
        // Null covers two cases: there is no barcode in state, or the first bitmap for it has not
        // been produced yet. Either case shows the entry form.
        when (val bitmap = barcodeBitmap.value) {
            null -> EnterCardNumberScreen(
                screenTitle = stringResource(R.string.my_club_cartL),
                inputTextHint = stringResource(R.string.write_num_cart),
                cardNumber = state.cardNumber,
                onNumberChanged = actions::onCardNumberChanged,
                onSubmit = actions::onSubmitCardNumber,
                onScan = actions::onScanCard,
                scanButtonLabel = stringResource(R.string.scan_cart),
                descriptionTitle = stringResource(R.string.my_club_cart_caption),
                description = stringResource(R.string.my_club_cart_desc)
            )

            else -> ShowBarcodeScreen(state.cardNumber, bitmap, actions::onDiscardCardNumber)
        }
    }
}

/**
 * Shows the accepted card as a header with its label, the number and a change button, above a
 * full-size box holding the barcode image and the number centred on it. Tapping the change button
 * calls onChangeCardNumber, which Content wires to discarding the number.
 */
@Composable
fun ShowBarcodeScreen(
    cardNumber: String,
    barcodeBitmap: Bitmap,
    onChangeCardNumber: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            Column {
                //CardLabel
                Text(
                    text = stringResource(R.string.num_your_cart),
                    style = StsTheme.typography.body1
                )
                Text(cardNumber, style = StsTheme.typography.body1)
            }

            //Change number button
            SecondaryButton(
                stringResource(R.string.change_cart),
                onClick = onChangeCardNumber,
            )
        }
        // barcode
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = StsTheme.colors.onBackground)
        ) {
            // Centred vertically in the box, while the Image and Text below centre themselves
            // horizontally within this full-width column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            ) {
                Image(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    bitmap = barcodeBitmap.asImageBitmap(),
                    contentDescription = "Sts card barcode",
                )
                // The text uses the theme's background colour because the surrounding box is
                // filled with onBackground, so the colours are inverted to stay readable.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = cardNumber,
                    style = StsTheme.typography.title.copy(
                        color = StsTheme.colors.background
                    ),
                )
            }
        }
    }
}

/**
 * Builds the entry form from a title, a numeric text input, a submit button, a scan button and an
 * illustrated explanation. Each user action is forwarded unchanged through the given callbacks,
 * and the form keeps no state of its own.
 */
@Composable
fun EnterCardNumberScreen(
    screenTitle: String,
    inputTextHint: String,
    cardNumber: String,
    onNumberChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onScan: () -> Unit,
    scanButtonLabel: String,
    descriptionTitle: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Captured during composition so the keyboard's Done action can drop focus and hide the
    // keyboard before submitting.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp)
    ) {
        Text(
            text = screenTitle,
            modifier = Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp),
            style = StsTheme.typography.title.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
            )
        )

        // The NumberPassword keyboard type brings up a digit pad. Done clears focus first and then
        // calls the same onSubmit as the primary button.
        TextInput(
            value = cardNumber,
            label = inputTextHint,
            onValueChange = onNumberChanged,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onSubmit()
            }),
        )
        VerticalSpacer(height = 8.dp)

        // Sts buttons
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
            // Unlike the Done key, this button calls onSubmit without clearing focus, so the
            // keyboard may stay open.
            PrimaryButton(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.dodaj),
            )
            VerticalSpacer(height = 8.dp)
            TertiaryButton(
                onClick = onScan,
                modifier = Modifier.fillMaxWidth(),
                text = scanButtonLabel,
            )

            //Explain scanning and entering card number
            VerticalSpacer(height = 16.dp)
            // Places the fixed-size scan illustration next to the description title and text, with
            // the group centred horizontally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.size(width = 140.dp, height = 280.dp),

                    painter = painterResource(R.drawable._new_picture_scan_coupon),
                    contentDescription = "bar code scanner image"
                )
                HorizontalSpacer(width = 40.dp)

                Column() {
                    Text(
                        descriptionTitle,
                        style = StsTheme.typography.title.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    VerticalSpacer(height = 12.dp)
                    Text(
                        description,
                        style = StsTheme.typography.caption.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}


/**
 * Returns a State holding the barcode bitmap for cardNumber, or null when cardNumber is null. The
 * bitmap is 200 dp square converted to pixels; at a density of 2.625 that gives 525 by 525 px. The
 * default generator is looked up from Koin each time this function is called. Height is passed
 * before width, but both are equal here.
 */
@Composable
fun generateBarcodeBitmap(
    cardNumber: String?,
    generator: BarcodeGenerator = KoinJavaComponent.get(BarcodeGenerator::class.java)
): State<Bitmap?> {
    val width = with(LocalDensity.current) { 200.dp.roundToPx() }
    val height = with(LocalDensity.current) { 200.dp.roundToPx() }
    // Remembering the lambda keeps the same producer instance across recompositions until the
    // number, generator or pixel size changes.
    val producer: suspend ProduceStateScope<Bitmap?>.() -> Unit = remember(cardNumber, generator, height, width) {
        {
            // A null number writes null, which leads Content back to the entry form.
            value = when (cardNumber) {
                null -> null
                else -> generator.generateBarcodeBitmap(cardNumber, height, width)
            }
        }
    }
    // Starts the producer in a coroutine keyed on cardNumber, so a changed number cancels the
    // running one and starts again. The state begins as null and keeps its last bitmap until the
    // producer writes a new value.
    return produceState(initialValue = null, cardNumber, producer)
}


/**
 * Preview rendered on a 411 by 891 dp device spec with background and system UI shown.
 */
@Preview(
    device = "spec:width=411dp,height=891dp",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun StsCardPreview() {
    Showcase {
        Showcase { PrimaryButton(onClick = {}, text = "Ahj") }
    }
}
