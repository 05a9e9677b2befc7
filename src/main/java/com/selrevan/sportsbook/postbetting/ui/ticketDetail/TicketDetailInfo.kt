/*
 * Renders the information block of a ticket detail screen as a vertical stack of label/value rows
 * built from a TicketInfoSection. TicketDetailInfo lays out fixed rows for date, type and payment
 * source, then a hand-built ticket number row, then optional tax rows. Each row goes through
 * InformationRow, which pairs DescriptionText on the left with ValueText pushed to the right edge.
 * A single remembered flag is shared by both tax rows and decides whether TaxInfoDialog is
 * composed.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.transparent12
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.util.getFormattedNumber
import cz.teldedex.sts.R

/**
 * The caller's onClick reaches only the ticket number field; every other row passes a no-op info
 * click and hides its icon.
 */
@Composable
fun TicketDetailInfo(
    ticketInfo: TicketDetailViewState.TicketInfoSection,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},

    ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InformationRow(
            description = sharedString(SharedRes.strings.ticket_date_created),
            value = ticketInfo.dateEvaluated,
            showInfoIcon = false,
            onInfoClick = { }
        )
        // Only MAXICOMBI gets a localized label; any other coupon type is shown through its
        // toString(), so new types show that raw text.
        val value = if (ticketInfo.couponType == Ticket.Type.MAXICOMBI) {
            sharedString(SharedRes.strings.betslip_coupon_key_maxicombi)
        } else {
            ticketInfo.couponType.toString()
        }
        InformationRow(
            description = sharedString(SharedRes.strings.ticket_typ),
            value = value,
            showInfoIcon = false,
            onInfoClick = { }
        )
        InformationRow(
            description = sharedString(SharedRes.strings.ticket_pay_from),
            value = ticketInfo.creditSource.toString(),
            showInfoIcon = false,
            onInfoClick = { }
        )
        // Built by hand rather than through InformationRow because the value slot here is the
        // clickable TicketNumberField, not plain text; height and padding match InformationRow so
        // the rows line up.
        Row(
            modifier = Modifier
                .height(32.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DescriptionText(
                description = sharedString(SharedRes.strings.ticket_number),
                showInfoIcon = false,
                onInfoClick = {},
            )
            // The weighted Spacer takes all leftover width, which pushes the ticket number field
            // against the right padding.
            Spacer(modifier = Modifier.weight(1f))
            TicketNumberField(
                ticketNumber = ticketInfo.ticketNumber.getFormattedNumber(),
                onClick = onClick
            )
        }

        val taxInfo = ticketInfo.taxInfo
        // Held with remember, so the flag survives recomposition but resets to false once this
        // composable leaves the composition. Both tax rows set the same flag, so either info icon
        // opens one and the same dialog.
        var showTaxInfoDialog by remember { mutableStateOf(false) }

        // The two tax flags are checked on their own, so zero, one or both tax rows can appear.
        if (taxInfo.showTaxInfo) {
            InformationRow(
                description = sharedString(SharedRes.strings.ticket_tax),
                value = taxInfo.betTaxValue.formatMoneyDefault(),
                showInfoIcon = true,
                onInfoClick = { showTaxInfoDialog = true }
            )
        }

        if (taxInfo.showWinTaxInfo) {
            InformationRow(
                description = sharedString(SharedRes.strings.ticket_win_tax),
                value = taxInfo.winTaxValue.formatMoneyDefault(),
                showInfoIcon = true,
                onInfoClick = { showTaxInfoDialog = true }
            )
        }

        // The dialog exists only while the flag is true; its onDismiss clears the flag, which
        // removes it on the next recomposition.
        if (showTaxInfoDialog) {
            TaxInfoDialog(
                onDismiss = { showTaxInfoDialog = false },
                taxInfo = taxInfo
            )
        }

    }
}


@Composable
fun InformationRow(
    description: String,
    value: String,
    showInfoIcon: Boolean,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 32dp height is applied before the horizontal padding, so the padding narrows the
    // content without changing the row height.
    Row(
        modifier = modifier
            .height(32.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // DescriptionText may emit an icon, and it also goes left of the Spacer, so the icon stays
        // next to the label.
        DescriptionText(
            description = description,
            showInfoIcon = showInfoIcon,
            onInfoClick = onInfoClick
        )
        Spacer(modifier = Modifier.weight(1f))
        ValueText(
            value = value,
        )
    }
}

@Composable
fun DescriptionText(
    description: String,
    showInfoIcon: Boolean,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text, spacer and icon are emitted as siblings with no wrapping layout. They sit side by
    // side only because the caller places them in a Row; inside a Column they would stack.
    Text(
        text = description,
        modifier = modifier,
        color = azure50,
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = inter,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.2.sp,
            lineHeight = 16.sp
        )
    )
    if (showInfoIcon) {
        Spacer(modifier = Modifier.width(8.dp))
        // Only the 16dp icon is clickable, not the label text. The empty contentDescription gives
        // the icon no spoken label.
        Image(
            painter = painterResource(R.drawable.icon_info_round),
            contentDescription = "",
            modifier = Modifier
                .height(16.dp)
                .width(16.dp)
                .clickable(onClick = onInfoClick),
            colorFilter = ColorFilter.tint(blue100)
        )
    }
}

@Composable
fun ValueText(
    value: String,
    modifier: Modifier = Modifier,
) {
    // Matches DescriptionText's size and spacing but uses weight W500 and neutral100, so values
    // stand out from their labels.
    Text(
        text = value,
        modifier = modifier,
        color = neutral100,
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = inter,
            fontWeight = FontWeight.W500,
            letterSpacing = 0.2.sp,
            lineHeight = 16.sp
        )
    )
}

@Composable
fun TicketNumberField(
    ticketNumber: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Modifier order matters here. The background fills the whole padded box, but clickable comes
    // after padding, so taps on the 8dp margin are ignored. fillMaxHeight runs inside the padding:
    // in a 32dp row, 32 − 8 − 8 leaves 16dp for the content.
    Row(
        modifier = modifier
            .background(transparent12, RoundedCornerShape(6.dp))
            .padding(8.dp)
            .fillMaxHeight()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copy icon drawn at 13×15dp and tinted to match the number text.
        Image(
            painter = painterResource(R.drawable.icon_copy),
            contentDescription = "",
            modifier = Modifier
                .height(15.dp)
                .width(13.dp),
            colorFilter = ColorFilter.tint(neutral100)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = ticketNumber,
            color = neutral100,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = inter,
                fontWeight = FontWeight.W500,
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp
            )
        )
    }
}

@Preview
@Composable
fun TicketDetailInfoPreview() {
    // The preview relies on the default no-op onClick, so tapping the ticket number does nothing
    // here.
    TicketDetailInfo(TicketDetailViewState.TicketInfoSection.fromTicket(Ticket.WINNING_TICKET))
}
