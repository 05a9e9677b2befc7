package cz.teldedex.sts.gui.cashout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.controls.StyleableSwitch
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.roboto

import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButtonWithProgress
import cz.teldedex.sts.gui.view.SecondaryButton

private const val TEMPORARY_NOTIFICATION_LIFESPAN = 3000L

/**
 * The confirm button shows the cashout value only when cashout is available. Otherwise it is
 * dimmed and disabled. Cancel stays disabled while a cashout is in progress.
 */
@Composable
private fun ColumnScope.Buttons(
    cashoutAvailable: Boolean,
    cashoutInProgress: Boolean,
    acceptChanges: Boolean,
    cashoutDefinition: CashoutWrapper.CashoutDefinition?,
    onCashoutClick: ((CashoutWrapper.CashoutDefinition, Boolean) -> Unit)?,
    onCloseClick: (() -> Unit)?
) {
    PrimaryButtonWithProgress(
        text = if (cashoutAvailable) {
            stringResource(
                R.string.cashout_v2_main_confirm,
                Convert.prettyMoneyValue(cashoutDefinition?.cashoutValue ?: "")
            )
        } else {
            stringResource(
                R.string.cashout_v2_main_confirm_unavailable,
                Modifier.semantics(
                    properties = { contentDescription = unavailableButtonText }
                )
            )
        },
        isInProgress = cashoutInProgress,
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            )
            .alpha(if (cashoutAvailable) 1f else 0.5f)
            .semantics(
                properties = { contentDescription = buttonsText }
            ),
        isEnabled = cashoutAvailable,
        onClick = {
            cashoutDefinition?.let {
                // The acceptChanges flag goes with the definition so the handler knows whether the
                // user agreed to take a changed value. With no definition, the click does nothing.
                onCashoutClick?.invoke(cashoutDefinition, acceptChanges)
            }
        }
    )

    SecondaryButton(
        text = stringResource(R.string.cashout_v2_main_cancel),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .testTag("decline_button"),
        isEnabled = !cashoutInProgress,
        onClick = {
            onCloseClick?.invoke()
        }
    )
}

/**
 * Each notice has its own flag and its own animation, so more than one can show at once.
 */
@Composable
private fun ColumnScope.Notifications(
    cashoutAvailable: Boolean,
    temporaryCashoutChangeInfo: Boolean,
    lastingCashoutChangeInfo: Boolean
) {
    AnimatedVisibility(visible = !cashoutAvailable) {
        UnavailableNotification(
            Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
        )
    }

    AnimatedVisibility(visible = temporaryCashoutChangeInfo) {
        CashoutChangedNotification(
            notificationText = stringResource(R.string.cashout_v2_main_cashout_changed),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
        )
    }

    AnimatedVisibility(visible = lastingCashoutChangeInfo) {
        CashoutChangedNotification(
            notificationText = stringResource(R.string.cashout_v2_main_cashout_changed_lasting),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
        )
    }
}

@Composable
private fun ChangeAcceptanceToggle(
    checked: Boolean,
    checkedChange: () -> Unit,
    actionInProgress: Boolean
) {
    // The row has its own description for the whole control, and each text below has its own as
    // well.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .semantics {
                contentDescription = toggleText
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyleableSwitch(
            checked = checked,
            toggleMode = false,
            onCheckedChange = checkedChange,
            isEnabled = !actionInProgress,
        )

        Column(
            Modifier
                .weight(1.0f)
                .padding(start = 8.dp),
            Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.cashout_v2_main_accept_changes_description),
                modifier = Modifier.semantics {
                    contentDescription = changeAcceptanceDescription
                },
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    fontFamily = roboto,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp,
                ),
                color = neutral100,
            )
            Text(
                text = stringResource(R.string.cashout_v2_main_reccomendation),
                modifier = Modifier.semantics {
                    contentDescription = changeAcceptanceRecommendation
                },
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 10.sp,
                    fontFamily = roboto,
                    letterSpacing = 0.28.sp,
                    lineHeight = 14.sp,
                ),
                color = neutral100,
            )
        }
    }
}
