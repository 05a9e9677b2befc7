/*
 * Draws the login screen as a controlled form: the email and password come from the screen's view
 * state, and every edit, login, close and account pick goes back through the screen's actions
 * instead of being kept here. A login is sent by the main button or by the keyboard's Done key in
 * either field. While the login status is loading, a dimmed overlay with a spinner is drawn over
 * the form. Any error in that status is shown under both fields. When the state lists accounts, a
 * button in the email field opens a dialog that fills both fields from the chosen account.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.controls.StyleableSwitch
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.colorRegistrationGray
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.newStatusBlue
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.superMolot
import com.selrevan.gui.components.layout.ContentDialog
import cz.teldedex.sts.R

/**
 * Reads all data from screen.viewState and sends all input to screen.actions. The only state it
 * keeps itself is whether the account dialog is open.
 */
@Composable
fun LoginScreenUi(
    screen: LoginScreen,
    modifier: Modifier = Modifier
) {
    // Subscribing turns the view state into Compose state, so each new value recomposes the screen
    // and the fields show the latest email, password, status and accounts.
    val state by screen.viewState.subscribeAsState()
    // The same actions object receives text edits, the login call and the close request.
    val actions = screen.actions
    
    // State for test accounts dialog
    val showTestAccounts = remember { mutableStateOf(false) }
    
    // The focus manager has to be read here, during composition, because onLoginAction runs later
    // from a click or key handler. Clearing focus before calling login leaves neither field
    // focused while the request runs.
    val focusManager = LocalFocusManager.current
    
    // Handle login action
    val onLoginAction = {
        focusManager.clearFocus()
        actions.login(state.email, state.password)
    }
    
    // Keyboard actions
    val keyboardActions = KeyboardActions(onDone = { onLoginAction() })
    
    // The Surface holds the form first and the overlay and dialog after it, so those later pieces
    // draw above the form.
    Surface(
        modifier = modifier,
        color = StsTheme.colors.onSurface
    ) {
        // systemBarsPadding keeps the form and the close icon clear of the system bars before the
        // 20 dp margin is added on top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(20.dp)
        ) {
            // Centered content column
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Logo
                Image(
                    painter = painterResource(id = R.drawable._new_sts_logo),
                    contentDescription = "STS logo",
                    modifier = Modifier.size(152.dp, 100.dp)
                )
                
                // Section title
                Text(
                    text = stringResource(id = R.string.loging).uppercase(),
                    style = StsTheme.typography.title.copy(
                        color = newStatusBlue,
                        fontSize = 18.sp
                    )
                )
                
                // Email field
                LoginTextInput(
                    value = state.email,
                    label = stringResource(id = R.string.reg_email_address),
                    onChange = actions::onEmailChanged,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = keyboardActions,
                    errorMessage = state.loginStatus.contentOrNull()?.error?.message,
                    trailingIcon = if (state.accounts.isNotEmpty()) {
                        {
                            // This slot is filled only when state.accounts is not empty. Otherwise
                            // null is passed and the email field gets no trailing icon at all.
                            TestAccountsButton(
                                onClick = { showTestAccounts.value = true }
                            )
                        }
                    } else null
                )
                
                // Password field
                LoginTextInput(
                    value = state.password,
                    label = stringResource(id = R.string.reg_password),
                    onChange = actions::onPasswordChanged,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = keyboardActions,
                    visualTransformation = PasswordVisualTransformation(),
                    errorMessage = state.loginStatus.contentOrNull()?.error?.message
                )
                
                // Spacer
                VerticalSpacer(height = 20.dp)
                
                // Switch and button row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Switch and text
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        StyleableSwitch(
                            checkedChange = {}
                        )
                        HorizontalSpacer(width = 4.dp)
                        Text(
                            text = stringResource(id = R.string.stay_loged_new),
                            style = StsTheme.typography.caption.copy(
                                fontSize = 12.sp
                            )
                        )
                    }
                    
                    // Forgot password button
                    TertiaryButtonSmall(
                        text = stringResource(id = R.string.forgot_password_new)
                    )
                }
                
                // Spacer
                VerticalSpacer(height = 20.dp)
                
                // Primary button
                PrimaryButton(
                    text = stringResource(id = R.string.log_in),
                    onClick = { onLoginAction() },
                    modifier = Modifier.fillMaxWidth()
                )
                
                // Spacer
                VerticalSpacer(height = 12.dp)
                
                // Create account button
                TertiaryButtonSmall(
                    text = stringResource(id = R.string.create_acount).uppercase(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            
            // Close button (top end corner)
            Image(
                painter = painterResource(id = R.drawable._new_ic_close),
                contentDescription = stringResource(id = R.string.close),
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .clickable { actions.onClose() }
            )
        }
        
        // Loading overlay
        if (state.loginStatus is StateLoading) {
            // Drawn after the form, this box covers it with gray at 30% opacity. It is present
            // only while loginStatus is StateLoading, so it disappears as soon as the status
            // becomes content or any other state.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorRegistrationGray.copy(alpha = 0.3f))
            ) {
                // The spinner has a fixed 32 dp size and sits in the centre of the overlay.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                )
            }
        }
        
        // Test accounts dialog
        if (showTestAccounts.value) {
            // The open flag comes from remember, not from the view state, so it lasts across
            // recompositions but no other code sees it. Dismissing the dialog and closing it both
            // set the flag back to false.
            Dialog(
                onDismissRequest = { showTestAccounts.value = false }
            ) {
                // A picked account sends its user as the email and its password through the same
                // change actions that typing uses. The view state, not this dialog, then holds the
                // new values, and the content closes itself through onClose afterwards.
                TestAccountsDialogContent(
                    accounts = state.accounts,
                    onAccountSelected = { account ->
                        actions.onEmailChanged(account.user)
                        actions.onPasswordChanged(account.password)
                    },
                    onClose = { showTestAccounts.value = false }
                )
            }
        }
    }
}

/**
 * Shows a white person glyph as text inside an IconButton, with no image resource. It only
 * forwards the click to the caller.
 */
@Composable
internal fun TestAccountsButton(
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        androidx.compose.material.Text(
            text = "👤",
            color = Color.White
        )
    }
}

/**
 * Wraps an outlined single-line field with a caption line beneath it. A non-null errorMessage both
 * marks the field as in error and fills that caption.
 */
@Composable
private fun LoginTextInput(
    value: String,
    label: String,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errorMessage: String? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // The caption Text is always composed and shows an empty string when there is no error. Its
    // line therefore stays in place, and the content below does not shift when an error appears or
    // clears.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // onValueChange only forwards each edit and does not store it. A typed character appears
        // only after the caller's state sends it back as value. The padding goes before
        // fillMaxWidth, so the field fills the width left after the 8 dp side insets.
        OutlinedTextField(
            value = value,
            onValueChange = { onChange(it) },
            modifier = Modifier
                .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                .fillMaxWidth(),
            textStyle = StsTheme.typography.body1,
            label = {
                Text(
                    text = label,
                    style = StsTheme.typography.caption
                )
            },
            trailingIcon = trailingIcon,
            isError = errorMessage != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorRegistrationGray,
                cursorColor = orange300,
                focusedBorderColor = orange300,
                unfocusedBorderColor = neutral400,
                focusedLabelColor = colorRegistrationGray,
                unfocusedLabelColor = colorRegistrationGray
            )
        )
        
        // Error message
        Text(
            text = errorMessage ?: "",
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 0.dp, bottom = 0.dp),
            color = StsTheme.colors.error,
            style = StsTheme.typography.caption
        )
    }
}

/**
 * Lists accounts as tappable blocks inside a titled ContentDialog. With an empty list, only the
 * title and the 16 dp bottom padding remain.
 */
@Composable
fun TestAccountsDialogContent(
    accounts: List<Account>,
    onAccountSelected: (Account) -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    // ContentDialog gets the same onClose that each row calls, so its own close control and a row
    // tap end the same way.
    ContentDialog(
        title = "Select user",
        onClose = onClose,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One block is drawn per account, in list order. clickable comes before padding in the
            // modifier chain, so the 12 dp padding is part of both the touch area and the
            // neutral700 background.
            accounts.forEach { account ->
                Column(
                    modifier = Modifier
                        .background(neutral700)
                        .fillMaxWidth()
                        .clickable {
                            // The selection runs before onClose, so the caller receives the
                            // account while the dialog is still shown. In LoginScreenUi this fills
                            // both fields first and then clears the open flag.
                            onAccountSelected(account)
                            onClose()
                        }
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The account's note is the block's heading, in the theme's button style with
                    // the superMolot family forced to a normal style.
                    Text(
                        text = account.note,
                        color = androidx.compose.ui.graphics.Color.White,
                        style = LocalStsTypography.current.button.copy(
                            fontFamily = superMolot,
                            fontStyle = FontStyle.Normal
                        )
                    )
                    // The user shown here is the same value that selection sends as the email.
                    Text(
                        text = account.user,
                        color = androidx.compose.ui.graphics.Color.White,
                        style = LocalStsTypography.current.caption
                    )
                }
            }
        }
    }
}
