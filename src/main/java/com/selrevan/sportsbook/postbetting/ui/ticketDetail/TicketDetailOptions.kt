/*
 * Draws the option rows and the social summary strip of a ticket detail screen with Jetpack
 * Compose. TicketDetailOptions stacks MenuSectionItem rows: a share row, a barcode row that runs
 * captureFun when tapped, and a win-coupon row for ACCEPTED, WINNING or CASHOUTED tickets. The
 * state of the ticket sets that row's description and whether it is dimmed. For WINNING tickets,
 * getDateAndTimeFormat normalizes the stored date and time strings before they fill a localized
 * format string. SocialSectionTicketDetail puts an avatar, the author, a percent pill and a count
 * pill in one row through three RowScope helpers, and the previews render the main ticket states.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.*
import com.selrevan.sportsbook.choice.gui.prematch.components.SportIcon
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailViewState.TicketSectionOption

import cz.teldedex.sts.R

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Radius of the gradient in IconWithAuthor, in dp. It is half of that avatar's 24.dp.
 */
private const val CIRCLE_RADIUS = 12f

@Composable
fun TicketDetailOptions(
    ticketOptions: TicketSectionOption,
    modifier: Modifier = Modifier,
    captureFun: () -> Unit = {},
) {
    // Padding comes before clip, so the 8.dp rounded clip applies to the area inside the 16.dp
    // padding, not to the outer edge.
    Column(
        modifier = modifier
            .padding(16.dp)
            .clip(shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The share row gets no click modifier and keeps the default dimming flag of false, so its
        // colors never dim whatever the status.
        MenuSectionItem(
            title = stringResource(id = R.string.betslip_message_pin_ticket_ready_button),
            icon = R.drawable.ticket_share,
            status = ticketOptions.status,
        )
        Divider(thickness = 1.dp, color = neutral400Alpha12, startIndent = 0.dp)
        // The clickable modifier is passed in as the row's base modifier, and MenuSectionItem
        // chains its own padding after it. The tap area therefore includes the row's 8.dp padding.
        MenuSectionItem(
            title = stringResource(id = R.string.ticket_detail_menu_section_barcode),
            icon = R.drawable.ic_barcode,
            modifier = Modifier.clickable(onClick = captureFun),
            status = ticketOptions.status,
        )
        // Only states with a win-coupon row get a divider after the barcode row.
        if (ticketOptions.status == Ticket.State.ACCEPTED ||
            ticketOptions.status == Ticket.State.WINNING ||
            ticketOptions.status == Ticket.State.CASHOUTED
        ) {
            Divider(thickness = 1.dp, color = neutral400Alpha12, startIndent = 0.dp)
        }
        // Any state not listed here, such as SAVED in EticketPreview, shows only the share and
        // barcode rows and no trailing divider.
        when (ticketOptions.status) {
            // Only this branch sets isWinCouponLabelForNotSettled, so only ACCEPTED tickets get
            // the dimmed colors. The sublabel is a fixed string with no date.
            Ticket.State.ACCEPTED -> {
                val title = stringResource(id = R.string.ticket_detail_menu_section_win_coupon_label)
                val desc = stringResource(id = R.string.ticket_detail_menu_section_win_coupon_sublabel)
                MenuSectionItem(
                    title = title,
                    status = ticketOptions.status,
                    desc = desc,
                    isWinCouponLabelForNotSettled = true
                )
            }
            // A null date or time is passed as an empty string. parse rejects it, so that argument
            // reaches String.format as null.
            Ticket.State.WINNING -> {
                MenuSectionItem(
                    title = stringResource(id = R.string.ticket_detail_menu_section_win_coupon_label),
                    status = ticketOptions.status,
                    desc = getDateAndTimeFormat(
                        ticketOptions.date ?: "",
                        ticketOptions.time ?: "",
                        stringResource(R.string.ticket_detail_menu_section_win_coupon_sublabel_date)
                    )
                )
            }
            // No desc is given, so MenuSectionItem leaves out the second text line and this row
            // shows only the label.
            Ticket.State.CASHOUTED -> {
                MenuSectionItem(
                    title = stringResource(id = R.string.ticket_detail_menu_section_win_coupon_label),
                    status = ticketOptions.status
                )
            }
            else -> {}
        }
    }
}

// Normalizes date and time and fills them into the given format string
private fun getDateAndTimeFormat(date: String, time: String, formatString: String): String {
    // A string that does not begin with a match yields null. parse reads only the leading
    // match and drops any trailing text. SimpleDateFormat is lenient by default, so "2.2.2022" and
    // "9:5" become "02.02.2022" and "09:05", and "32.01.2022" rolls over to "01.02.2022".
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // parse with a ParsePosition returns null on failure instead of throwing ParseException, so a
    // bad input never crashes composition. For example, "02.02.2022" round-trips unchanged, while
    // "abc" gives null.
    val formattedDate = dateFormat.parse(date, ParsePosition(0))?.let { dateFormat.format(it) }
    val formattedTime = timeFormat.parse(time, ParsePosition(0))?.let { timeFormat.format(it) }
    // The date is the first argument and the time is the second. The resource's specifiers use
    // them in that order unless they name explicit argument indices. String.format formats with
    // the default locale.
    return String.format(formatString, formattedDate, formattedTime)
}

/**
 * Draws one row with an icon, a bold title and an optional description. The default icon is the
 * one used by the win-coupon rows. All three colors switch together, and only when the status is
 * ACCEPTED and the flag is true. With any other status, the flag has no effect.
 */
@Composable
fun MenuSectionItem(
    title: String,
    status: Ticket.State,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ticket_certificate,
    desc: String = "",
    isWinCouponLabelForNotSettled: Boolean = false,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.Start)
    ) {
        // The win label of a not yet settled ticket is shown dimmed
        val titleColor =
            if (status == Ticket.State.ACCEPTED && isWinCouponLabelForNotSettled) blue100Alpha50
            else blue100
        val subTitleColor =
            if (status == Ticket.State.ACCEPTED && isWinCouponLabelForNotSettled) neutral200Alpha50
            else neutral200
        val descriptionColor =
            if (status == Ticket.State.ACCEPTED && isWinCouponLabelForNotSettled) neutral400Alpha50
            else neutral400
        // The icon takes titleColor, while the title text below uses subTitleColor. So titleColor
        // colors only the icon.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Icon",
            tint = titleColor
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = subTitleColor,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = inter,
                    letterSpacing = 0.4.sp,
                    lineHeight = 20.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically)
            )
            // An empty desc skips the second Text entirely, so rows built with the default "" are
            // a single line.
            if (desc.isNotEmpty()) {
                Text(
                    text = desc,
                    color = descriptionColor,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = inter,
                        letterSpacing = 0.3.sp,
                        lineHeight = 16.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Shows a section heading above one row that holds the author avatar and name, a green percent
 * pill and a dark count pill, spaced 8.dp apart.
 */
@Composable
fun SocialSectionTicketDetail(
    author: String,
    statisticsPercent: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    sportCode: String = "",
) {
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.ticket_detail_social_section_title),
            color = azure50,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = inter,
                letterSpacing = 0.25.sp,
                lineHeight = 24.sp
            )
        )
        Row(
            modifier = Modifier
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Start)
        ) {

            IconWithAuthor(author, sportCode)
            // Clip comes before background so the green fill is rounded, and padding comes after
            // it so the fill extends under the 2.dp inset.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(green100)
                    .padding(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                IconForStatistics(statisticsPercent)
            }
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(neutral700)
                    .padding(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                IconForCountItem(itemCount)
            }
        }
    }
}

/**
 * As a RowScope extension, the Box and the Text it emits become two separate children of the
 * caller's Row, so they are spaced 8.dp apart like the pills.
 */
@Composable
private fun RowScope.IconWithAuthor(author: String, sportCode: String) {

    // radialGradient takes its center and radius in pixels, so the dp radius is converted. With a
    // density of 2, for example, 12.dp gives 24px, which centers the gradient at (24, 24) in the
    // 48px box.
    val circleRadiusPx = with(LocalDensity.current) { CIRCLE_RADIUS.dp.toPx() }
    // requiredSize keeps the avatar at 24.dp even if the parent offers other constraints, which
    // keeps it matched to CIRCLE_RADIUS.
    Box(

        modifier = Modifier
            .requiredSize(24.dp)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    0.0f to orange500,
                    1.0f to orange700,
                    center = Offset(circleRadiusPx, circleRadiusPx),
                    radius = circleRadiusPx
                )
            ), contentAlignment = Alignment.TopStart
    ) {
        // align(Alignment.Center) overrides the Box's TopStart contentAlignment for this child, so
        // the 16.dp sport icon sits in the middle of the circle.
        SportIcon(sportCode, Modifier
            .size(16.dp)
            .align(Alignment.Center), neutral100)
    }

    Text(
        text = author,
        color = blue100,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = inter,
            letterSpacing = 0.25.sp,
            lineHeight = 12.sp
        )
    )
}

/**
 * Emits a 12.dp stats icon and the percent text as siblings inside the green pill Row of
 * SocialSectionTicketDetail.
 */
@Composable
private fun RowScope.IconForStatistics(statisticsPercent: Int) {

    Image(painter = painterResource(R.drawable.ic_stats),
        contentDescription = "stats",
        modifier = Modifier.requiredSize(12.dp),
        colorFilter = ColorFilter.tint(neutral800))


    Column(
        modifier = Modifier.padding(horizontal = 2.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The value is printed without clamping, so 150 shows as "150%" and -5 as "-5%".
        Text(
            text = "${statisticsPercent}%",
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = neutral800,
            style = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight(600),
                fontFamily = inter,
                letterSpacing = 0.25.sp,
                lineHeight = 12.sp
            )
        )
    }
}

/**
 * Has the same layout as IconForStatistics, but is tinted with neutral0 to stand out on the
 * neutral700 pill.
 */
@Composable
private fun RowScope.IconForCountItem(itemCount: Int) {

    Image(painter = painterResource(R.drawable.ic_count_item),
        contentDescription = "icon",
        modifier = Modifier.requiredSize(12.dp),
        colorFilter = ColorFilter.tint(neutral0))

    Column(
        modifier = Modifier.padding(horizontal = 2.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The count is printed as given, with no upper limit or abbreviation.
        Text(
            text = "${itemCount}",
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = neutral0,
            style = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight(600),
                fontFamily = inter,
                letterSpacing = 0.25.sp,
                lineHeight = 12.sp
            )
        )
    }
}

@Preview
@Composable
fun NotSettledPreview() {
    // ACCEPTED shows the dimmed win-coupon row with its fixed sublabel.
    TicketDetailOptions(
        ticketOptions = TicketSectionOption(status = Ticket.State.ACCEPTED),
    )
}

@Preview
@Composable
fun SocialSectionPreview() {
    SocialSectionTicketDetail(
        author = "Alex M.",
        statisticsPercent = 78,
        itemCount = 3
    )
}

@Preview
@Composable
fun WinPreview() {
    // These date and time strings already match the patterns, so they pass through
    // getDateAndTimeFormat unchanged.
    TicketDetailOptions(
        ticketOptions = TicketSectionOption(
            status = Ticket.State.WINNING,
            date = "02.02.2022",
            time = "12:00"
        )

    )
}

@Preview
@Composable
fun EticketPreview() {
    // SAVED falls into the else branch, so only the share and barcode rows appear.
    TicketDetailOptions(
        ticketOptions = TicketSectionOption(status = Ticket.State.SAVED)
    )
}

@Preview
@Composable
fun CashoutPreview() {
    // CASHOUTED shows the win-coupon label with no description.
    TicketDetailOptions(ticketOptions = TicketSectionOption(status = Ticket.State.CASHOUTED))
}
