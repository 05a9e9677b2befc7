/*
 * Builds the account screen in Compose from a MyAccountViewState and passes each user gesture to
 * MyAccountScreen.Actions. Content is the entry point: a fixed header, then a scrollable body with
 * an optional temporary-account banner, the bonus series panel, the deposit/bonus account
 * switcher, a row of static action items, the menu list and a footer, followed by an optional
 * logout dialog. The only state kept here is the scroll position; whether the banner, profile
 * button and dialog appear is read from the view state on each recomposition. Two private
 * overloads map an AppLocation to the drawable used when an item's icon URL is not used.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.acquisition.client.gui.bonusserie.BonusSeriePanel
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import com.selrevan.acquisition.client.ui.myaccount.MyAccountViewState
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.layout.MenuItemDefaults
import com.selrevan.design.components.layout.NeutralPrimaryItem
import com.selrevan.design.components.layout.OrangePrimaryItem
import com.selrevan.design.components.layout.TextPrimaryMenuItem
import com.selrevan.design.components.layout.TopShadowOnScroll
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.orangeDark
import com.selrevan.design.theme.orange50
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.components.layout.AccountSwitcher

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.dialog.LogOutDialog

/**
 * The opt-in is needed because testTagsAsResourceId, used on several containers below, is an
 * experimental Compose UI semantics property.
 */
@OptIn(ExperimentalComposeUiApi::class)
object MyAccount {

    /** Main composable function for the "My Account" screen. */
    @Composable
    fun Content(
        uiState: MyAccountViewState,
        actions: MyAccountScreen.Actions,
        modifier: Modifier = Modifier,
    ) {
        // Main container Column
        val scroll = rememberScrollState()
        // System back goes through the same onClose callback as the header's close icon. It stays
        // registered for as long as Content is in composition.
        BackHandler(onBack = actions::onClose)
        // Header and body share this column; the header sits above the scroll container and stays
        // fixed while the body scrolls. The same scroll state feeds both TopShadowOnScroll and
        // verticalScroll below, so the shadow follows the body's scroll position.
        Column(
            modifier = modifier
                .background(bigStone)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header section
            Header(
                stringResource(R.string.my_account_title),
                uiState.isAccountIncomplete,
                actions::onClose,
                { uiState.profileMenuItem?.let { actions.onShowProfile(it) } },
                Modifier.padding(top = 12.dp),
            )

            // Main content Box for scrollable area with shadow
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .semantics { testTagsAsResourceId = true }
                    .testTag("cz.teldedex.sts:id/my_account_body"),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // Shadow Overlay
                TopShadowOnScroll(scrollState = scroll, modifier = Modifier.fillMaxWidth().height(12.dp))

                // Scrollable content Column
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(scroll),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Temporary account Info
                    val temporaryAccountDays = uiState.remainingDays
                    // remainingDays is inserted into the resource's format string. For example, 5
                    // produces the localized message with 5 in place. A null value gives a null
                    // message, so the banner is skipped.
                    val temporaryAccountMessage =
                        temporaryAccountDays?.let { stringResource(R.string.verify_data_message_content, it) }
                    // The banner is shown only when a message exists and is not blank after
                    // formatting. Otherwise nothing is composed and the bonus panel moves up to
                    // the first slot.
                    temporaryAccountMessage?.takeIf { message -> message.isNotBlank() }?.let { message ->
                        TemporaryAccountInfo(
                            message = message,
                            onClick = actions::onCompleteData,
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        )
                    }

                    // Bonus Series Panel
                    BonusSeriePanel(
                        state = uiState.bonusSerie,
                        onClick = actions::onBonusSerie,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                    )

                    // Each balance is an AnnotatedString so the currency label can be set at 14sp
                    // while the amount keeps the switcher's own text size.
                    val depositAccountTitle = stringResource(R.string.my_account_play_with_deposit)
                    val depositAccountBalance = buildAnnotatedString {
                        // If depositValue is empty, the builder adds nothing and the switcher gets
                        // an empty deposit balance with no currency label. Here the separating
                        // space is inside the 14sp span.
                        if (uiState.depositValue.isNotEmpty()) {
                            append(uiState.depositValue)
                            withStyle(style = SpanStyle(fontSize = 14.sp)) {
                                append(" ")
                                append(stringResource(R.string.lib_currency))
                            }
                        }
                    }
                    // Same layout as the deposit balance, and an empty bonusValue again gives an
                    // empty string.
                    val bonusAccountTitle = stringResource(R.string.my_account_play_with_bonus)
                    val bonusAccountBalance = buildAnnotatedString {
                        if (uiState.bonusValue.isNotEmpty()) {
                            // Here the space is appended before the 14sp span, so it uses the
                            // default size. Only the currency label is made smaller.
                            append(uiState.bonusValue)
                            append(" ")
                            withStyle(style = SpanStyle(fontSize = 14.sp)) {
                                append(stringResource(R.string.lib_currency))
                            }
                        }
                    }
                    // Only BONUS puts the switcher on the right. Every other active account type,
                    // deposit included, falls back to LEFT.
                    val accountSwitcherPosition = when (uiState.activeAccount) {
                        MyAccountActiveAccountType.BONUS -> AccountSwitcherPosition.RIGHT
                        else -> AccountSwitcherPosition.LEFT
                    }

                    // The arguments are passed by position. Deposit title and balance come before
                    // the bonus pair, then the modifier, the position and the switch callback, so
                    // reordering them would change which account shows where.
                    AccountSwitcher(
                        depositAccountTitle,
                        depositAccountBalance,
                        bonusAccountTitle,
                        bonusAccountBalance,
                        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        accountSwitcherPosition,
                        actions::onAccountPositionSwitch,
                    )

                    // Action Buttons Section
                    Actions(
                        items = uiState.staticItems,
                        onStaticItem = actions::onStaticItem,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    )

                    // Menu section
                    Menu(
                        items = uiState.items,
                        newsCount = uiState.newsCount,
                        onMenu = { item ->
                            actions.onMenu(item)
                            actions.onClose()
                        },
                        modifier = Modifier
                            .padding(start = 16.dp, top = 14.dp, end = 16.dp),
                    )

                    // The fixed 28dp gap keeps the footer apart from the last menu item. The
                    // column uses Arrangement.Top, so the footer is not pushed to the bottom of
                    // the screen.
                    Spacer(modifier = Modifier.height(28.dp))

                    // Footer
                    Footer(
                        onLogOutClick = actions::onLogOut,
                        time = uiState.sessionTime,
                        appVersionName = uiState.appVersionName,
                        appVersionCode = uiState.appVersionCode,
                        modifier = Modifier.padding(bottom = 24.dp),
                    )
                }
            }
        }

        // --- Dialog ---
        if (uiState.logoutDialogVisible) {
            // The dialog is composed after the main column and is shown only while
            // logoutDialogVisible is true. Dismissing it from outside and its own close button
            // both call onLogOutCancel; only the logout button inside calls onLogOutConfirm.
            Dialog(
                onDismissRequest = actions::onLogOutCancel,
                content = { LogOutDialog(onClose = actions::onLogOutCancel, onLogOut = actions::onLogOutConfirm) },
            )
        }
    }

    /**
     * Header composable for the "My Account" screen. Displays the title and allows navigation to the profile page.
     */
    @Composable
    private fun Header(
        name: String,
        isAccountIncomplete: Boolean,
        onClose: () -> Unit,
        onShowProfile: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The test tags set in this row are exposed as resource ids because of the semantics flag,
        // so UI automation can find the title, profile button and close icon by id.
        Row(
            modifier = modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/header"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Giving the text column weight 1f makes it take all width the icon does not use,
            // which keeps the close icon at the row's end even with a long title. The title is cut
            // to one line with an ellipsis.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .testTag("cz.teldedex.sts:id/header_title"),
                    color = neutral100,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = superMolotNeueExp,
                        letterSpacing = 0.5.sp,
                        lineHeight = 24.sp,
                    ),
                )
                // The profile button is hidden while the account is incomplete. When it is shown,
                // its click reaches onShowProfile only if the view state has a profileMenuItem,
                // because Content wraps the call in a null check.
                if (!isAccountIncomplete) {
                    TertiaryButtonSmall(
                        text = stringResource(R.string.my_account_show_profile),
                        modifier = Modifier.testTag("cz.teldedex.sts:id/show_account_button"),
                        onClick = onShowProfile,
                    )
                }
            }
            // The close icon calls the same onClose that the back handler uses.
            IconButton(
                icon = R.drawable.ic_close,
                modifier = Modifier.testTag("cz.teldedex.sts:id/close_icon"),
                onClick = onClose,
            )
        }
    }

    /**
     * Component for displaying temporary account status information. Shows a message with the remaining days and a
     * button to complete verification.
     */
    @Composable
    fun TemporaryAccountInfo(
        message: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Modifier order matters here. Clipping before background gives the orange fill rounded
        // 6dp corners, and padding after background insets the content inside the fill instead of
        // around it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(orangeDark)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Info Message - takes up available space, forcing the button to the end.
            Text(
                text = message,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                color = orange50,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp,
                ),
            )

            // Complete Account Button
            TertiaryButtonSmall(text = stringResource(R.string.my_account_complete_data), onClick = onClick)
        }
    }

    /**
     * Row composable for action buttons in the "My Account" screen. The first item is shown highlighted, the rest
     * neutral.
     */
    @Composable
    fun Actions(
        items: List<AccountStaticItem>,
        onStaticItem: (AccountStaticItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Items are laid out side by side in list order with no wrapping. An empty list gives an
        // empty row.
        Row(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/my_account_actions"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Only index 0 gets the orange highlighted style, whatever its AppLocation; every
            // later item uses the neutral style. Each item has weight 1f, so three items each take
            // a third of the row's width.
            items.forEachIndexed { index, item ->
                if (index == 0) {
                    // The static-item overload of getFallbackIconResource is chosen here because
                    // item is an AccountStaticItem.
                    OrangePrimaryItem(
                        label = item.name,
                        icon = item.icon,
                        fallbackIconRes = getFallbackIconResource(item),
                        onClick = { onStaticItem(item) },
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    NeutralPrimaryItem(
                        label = item.name,
                        icon = item.icon,
                        fallbackIconRes = getFallbackIconResource(item),
                        onClick = { onStaticItem(item) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }

    /**
     * Column composable for the menu on the "My Account" screen. Displays a menu item for each entry of 'items'.
     */
    @Composable
    fun Menu(
        items: List<AccountItem>,
        newsCount: String?,
        onMenu: (AccountItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Items are stacked in list order, each with 2dp vertical padding. The onMenu passed in by
        // Content calls actions.onMenu and then actions.onClose, so picking an entry also closes
        // the screen.
        Column(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/my_account_menu"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The AccountItem overload of getFallbackIconResource is used here, chosen at compile
            // time from the element type.
            items.forEach { item ->
                // Logic to place the news count badge next to specific items.
                val itemCountData = when (item.appLocationId) {
                    // Both message locations get the same newsCount string. If the list has both,
                    // each shows the same badge value. For any other location, or when newsCount
                    // is null, no count is passed.
                    AppLocation.PrivateMessages, AppLocation.Messages -> newsCount
                    else -> null
                }

                // Menu item to display text and icon with a subtitle
                TextPrimaryMenuItem(
                    title = item.name,
                    description = item.desc,
                    iconUrl = item.icon,
                    fallbackIconRes = getFallbackIconResource(item),
                    onClick = { onMenu(item) },
                    count = itemCountData,
                    modifier = Modifier.padding(vertical = 2.dp),
                    colors = MenuItemDefaults.textMenuItemColors(),
                )
            }
        }
    }

    /**
     * Column composable for the footer section of the "My Account" screen. Displays a Log Out button, session
     * duration and application version.
     */
    @Composable
    fun Footer(
        onLogOutClick: () -> Unit,
        time: String,
        appVersionName: String,
        appVersionCode: String,
        modifier: Modifier = Modifier,
    ) {
        // Children are centered horizontally across the full width. The footer's vertical position
        // comes only from the spacer above it and its own 24dp bottom padding.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/footer"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Log Out Button
            TertiaryButtonSmall(
                text = stringResource(R.string.my_account_log_out),
                onClick = onLogOutClick,
                modifier = Modifier.testTag("cz.teldedex.sts:id/button"),
            )

            // The 8dp and 4dp spacers set the gaps between the logout button, the session line and
            // the version line.
            Spacer(modifier = Modifier.height(8.dp))

            // Session Duration Info - Using a single formatted string from resources.
            val sessionDurationText = stringResource(R.string.my_account_duration_of_current_session, time)

            // The session text is centered both by the column and by TextAlign.Center, so wrapped
            // lines stay centered, with 8dp kept on each side.
            Text(
                text = sessionDurationText,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .testTag("cz.teldedex.sts:id/footer_text"),
                color = neutral400,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    lineHeight = 16.sp,
                ),
            )

            // The version line below uses the same type style as the session line, but it has
            // padding only at the start and no text alignment set.
            Spacer(modifier = Modifier.height(4.dp))

            // Application Version Info - Using a formatted string from resources.
            val versionInfoText = stringResource(R.string.menu_app_version, appVersionName, appVersionCode)

            // appVersionName and appVersionCode fill the resource's placeholders in the order they
            // are passed.
            Text(
                text = versionInfoText,
                modifier = Modifier.padding(start = 8.dp),
                color = neutral400,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    lineHeight = 16.sp,
                ),
            )
        }
    }

    /**
     * Gets the fallback icon resource ID for a given [AccountItem] based on its [AppLocation].
     *
     * @param item The account menu item for which to retrieve the icon.
     * @return The drawable resource ID.
     */
    private fun getFallbackIconResource(item: AccountItem): Int {
        // Each location maps to one drawable. Any location not listed, including ones added later,
        // falls into the else branch and gets the invite-friend icon.
        return when (item.appLocationId) {
            // Messages and PrivateMessages below resolve to the same messages drawable, matching
            // the two locations that Menu also groups for the news badge.
            AppLocation.Messages -> R.drawable.new_my_account_messages
            AppLocation.MyCoupons -> R.drawable.new_my_account_my_bets
            AppLocation.PrivateMessages -> R.drawable.new_my_account_messages
            AppLocation.FinancialOperations -> R.drawable.new_my_account_fin_operations
            AppLocation.Settings -> R.drawable.new_my_account_settings
            AppLocation.MyCardSts -> R.drawable.new_my_account_sts_card
            AppLocation.AboutApp -> R.drawable.new_my_account_about_app
            // ChatHelp is the last explicit mapping; anything after it reaches the else branch.
            AppLocation.ChatHelp -> R.drawable.new_my_account_help_online
            else -> R.drawable.new_my_account_invite_friend
        }
    }

    /**
     * Returns the fallback icon resource identifier for a [AccountStaticItem] based on its [AppLocation] identifier.
     *
     * @param item The [AccountStaticItem] for which to retrieve the fallback icon.
     * @return The [Int] resource ID of the drawable.
     */
    private fun getFallbackIconResource(item: AccountStaticItem): Int {
        // Only three static locations are mapped. Paywall and any unmatched location both get
        // ic_plus_rounded.
        return when (item.appLocationId) {
            // Paywall is listed explicitly even though the else branch returns the same drawable,
            // so changing the default will not change the Paywall icon.
            AppLocation.Paywall -> R.drawable.ic_plus_rounded
            AppLocation.MyBonuses -> R.drawable.ic_promotions
            AppLocation.Withdrawal -> R.drawable.ic_withdraw
            else -> R.drawable.ic_plus_rounded
        }
    }
}
