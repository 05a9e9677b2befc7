/*
 * Renders the login screen for a LoginScreen component. The component's viewState is observed as
 * Compose state, and each user action is forwarded to its Actions object, so the UI keeps no login
 * data of its own. NewLoginScreenUi adds the theme, surface, back handling and focus clearing.
 * Content then lays out the toolbar, a body chosen from the login error type, an optional
 * test-account dialog and a footer, and dims the screen with a spinner while the status is
 * loading. Most body variants reuse InputFields with different flags, and the locked case swaps it
 * for a reset-password panel.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.entity.LoginStatus
import com.selrevan.acquisition.client.integration.domain.valueObject.LoginError
import com.selrevan.acquisition.client.integration.domain.valueObject.LoginErrorType
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.integration.ui.login.LoginViewState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.layout.AuthToolbar
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.layout.ErrorInlineNotification
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.layout.WarningInlineNotification
import com.selrevan.design.components.texts.TextInputField
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.stsTestTagAndId
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.loginTypography
import com.selrevan.design.theme.neutral900Alpha25
import com.selrevan.design.theme.whiteCreme
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.tooling.Showcase

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButton

/**
 * Entry point for the screen. When useSystemBarsPadding is false, no inset padding is added here.
 */
@Composable
fun NewLoginScreenUi(component: LoginScreen, modifier: Modifier = Modifier, useSystemBarsPadding: Boolean = true) {
    // subscribeAsState turns the Decompose Value into Compose State, so each new LoginViewState
    // pushed by the component recomposes the screen.
    val uiState by component.viewState.subscribeAsState()
    // Keyed on component, so the Actions object is read once per component rather than on every
    // recomposition.
    val actions = remember(component) { component.actions }
    // Read here because CompositionLocals can only be read during composition, not inside the
    // gesture callback below.
    val localFocusManager = LocalFocusManager.current
    // Always enabled, so the system back press is intercepted and routed to onClose, the same
    // action as the toolbar close button.
    BackHandler(true, actions::onClose)
    // Resolved once so the surface and the content use the same choice; plain Modifier is the
    // empty modifier and adds nothing.
    val optionalSystemBarsPaddingModifier = when {
        useSystemBarsPadding -> Modifier.systemBarsPadding()
        else -> Modifier
    }
    // Everything below sits inside the theme, so StsTheme.colors and the design components read
    // their values from it.
    StsTheme {
        // Paints the theme background behind the whole screen; the caller's modifier comes first,
        // followed by the optional insets padding.
        Surface(
            modifier = modifier.then(optionalSystemBarsPaddingModifier),
            color = StsTheme.colors.background
        ) {
            // Content receives a modifier that carries the focus-clearing tap handler on its outer
            // Box.
            Content(
                state = uiState,
                actions = actions,
                // Tapping outside the inputs hides the keyboard
                modifier = optionalSystemBarsPaddingModifier.pointerInput(Unit) {
                    // pointerInput keyed on Unit keeps the same gesture coroutine across
                    // recompositions; clearFocus removes focus from whichever text field holds it.
                    detectTapGestures { localFocusManager.clearFocus() }
                }
            )
        }
    }
}

/**
 * Takes plain state and actions with no component, which lets the previews below call it directly
 * with fixed states.
 */
@Composable
internal fun Content(
    state: LoginViewState,
    actions: LoginScreen.Actions,
    modifier: Modifier = Modifier,
) {
    // The outer Box fills the available space and carries the caller's modifier, including the tap
    // handler.
    Box(modifier = modifier.fillMaxSize()) {
        // SpaceBetween together with the weighted spacer keeps the toolbar and fields at the top
        // and the footer at the bottom; the test tag marks the screen root for UI tests.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .stsTestTagAndId("login_screen"),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StateContent(
                state = state,
                actions = actions,
            )
            // The dialog appears only while the state flag is set. Dismissing it reports false
            // through the actions, and the next state from the component hides it again.
            if (state.isTestAccountListShown) {
                AccountListDialog(
                    accounts = state.accounts,
                    onAccountSelected = actions::onTestAccountSelected,
                    onDismissRequest = { actions.onSwitchIsTestAccountListShown(false) }
                )
            }
            // Weight 1f takes all leftover height, which pushes the footer to the bottom; when
            // there is no height to spare it shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            Footer(
                onCreateAccount = actions::onCreateAccount,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                    .stsTestTag("login_screen_footer")
            )
        }
    }
    // Emitted after the Box rather than inside it, so in the enclosing surface it is placed over
    // the whole screen. Only StateLoading shows the overlay; every other status draws nothing
    // here.
    when (state.loginStatus) {
        is StateLoading -> LoadingContent(
            modifier = Modifier
                .fillMaxSize()
                .background(neutral900Alpha25)
        )
        else -> Unit
    }
}

/**
 * Picks the body under the toolbar from the error type of the current login status; each branch
 * also sets a test tag naming its variant for UI tests.
 */
@Composable
private fun StateContent(
    state: LoginViewState,
    actions: LoginScreen.Actions,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar is shown for every status.
        Toolbar(
            onClose = actions::onClose,
            modifier = Modifier.stsTestTag("login_screen_toolbar")
        )
        // contentOrNull, error and type are each nullable steps, so any missing link gives null
        // and the normal form is shown. For example, a loaded status whose error is null falls
        // into the null branch.
        when (state.loginStatus.contentOrNull()?.error?.type) {
            // Normal form: no error styling and no banner. The test-account button appears only
            // when the state says the list is available.
            null -> InputFields(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .stsTestTag("login_state_normal"),
                email = state.email,
                password = state.password,
                isWrongCredentialsShown = false,
                isPasswordShown = state.isPasswordShown,
                isAccountListButtonShown = state.isTestAccountListAvailable,
                actions = actions,
            )
            // Validation error: the same fields, but isWrongCredentialsShown turns on the error
            // styling of both inputs and the credentials message under the password.
            LoginErrorType.VALIDATION_ERROR -> InputFields(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .stsTestTag("login_state_validation_error"),
                email = state.email,
                password = state.password,
                isWrongCredentialsShown = true,
                isPasswordShown = state.isPasswordShown,
                isAccountListButtonShown = state.isTestAccountListAvailable,
                actions = actions,
            )
            // A locked login replaces the form entirely. timeOfNextLogin is read again from the
            // status and may be null, and the reset button reuses the forgotten-password action.
            LoginErrorType.LOGIN_LOCKED -> TooManyAttemptsError(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .stsTestTag("login_state_too_many_attempts"),
                timeOfNextLogin = state.loginStatus.contentOrNull()?.error?.timeOfNextLogin,
                onResetPassword = actions::onForgottenPassword,
            )
            // Too many PIN attempts keeps the normal form usable and adds a warning banner above
            // it.
            LoginErrorType.TOO_MANY_PIN_ATTEMPTS -> {
                // These two texts come from Android string resources (R.string), not from the
                // SharedRes strings used elsewhere on this screen.
                val title = stringResource(R.string.pin_warning_heading_no_more_attempts)
                // toAnnotatedString converts the plain resource string into the AnnotatedString
                // the notification takes.
                val message = stringResource(R.string.pin_message_heading_no_more_attempts).toAnnotatedString()
                // 24dp of vertical padding separates the banner from the toolbar above and the
                // fields below.
                WarningInlineNotification(
                    message = message,
                    heading = title,
                    showIcon = true,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .stsTestTag("login_state_too_many_pin_attempts"),
                )
                // Same call as the normal branch, including the same test tag.
                InputFields(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .stsTestTag("login_state_normal"),
                    email = state.email,
                    password = state.password,
                    isWrongCredentialsShown = false,
                    isPasswordShown = state.isPasswordShown,
                    isAccountListButtonShown = state.isTestAccountListAvailable,
                    actions = actions,
                )
            }
            // Country block: credentials are not flagged, so the fields keep their normal look.
            // The geoblock text goes in as warningMessage, and InputFields shows it as an error
            // notification in place of its top spacer.
            LoginErrorType.CODE_COUNTRY_BLOCKED -> {
                InputFields(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .stsTestTag("login_state_validation_error"),
                    email = state.email,
                    password = state.password,
                    isWrongCredentialsShown = false,
                    isPasswordShown = state.isPasswordShown,
                    isAccountListButtonShown = state.isTestAccountListAvailable,
                    actions = actions,
                    warningMessage = stringResource(R.string.login_geoblocked)
                )
            }
            else -> InputFields(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .stsTestTag("login_state_error"),
                email = state.email,
                password = state.password,
                isWrongCredentialsShown = true,
                isPasswordShown = state.isPasswordShown,
                isAccountListButtonShown = state.isTestAccountListAvailable,
                actions = actions,
            )
        }
    }
}

/**
 * Title bar with a single close icon at its end.
 */
@Composable
private fun Toolbar(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember(onClose) keeps one click lambda per onClose, so the icon button gets the same
    // instance across recompositions until the callback changes.
    AuthToolbar(
        title = sharedString(SharedRes.strings.login_title),
        modifier = modifier,
        endDecorationContent = {
            IconButton(
                icon = R.drawable.ic_close,
                onClick = remember(onClose) {
                    { onClose() }
                }
            )
        },
    )
}

/**
 * Shared form for every branch except the locked one. warningMessage defaults to null, which means
 * no notification.
 */
@Composable
private fun InputFields(
    email: String,
    password: String,
    isPasswordShown: Boolean,
    isWrongCredentialsShown: Boolean,
    isAccountListButtonShown: Boolean,
    actions: LoginScreen.Actions,
    modifier: Modifier = Modifier,
    warningMessage: String? = null
) {
        // SpaceEvenly spreads any extra height between the children. Alignment.Start keeps items
        // left-aligned, and the forgot-password button overrides this with End.
        Column(
            modifier = modifier.stsTestTagAndId("login_fields"),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // The top slot always holds one of two elements, so the fields start lower either way:
            // a notification with 24dp below it, or a fixed 56dp gap.
            if (warningMessage != null)
                ErrorInlineNotification(
                message = warningMessage.toAnnotatedString(),
                showIcon = true,
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .stsTestTag("login_state_error"))
            else VerticalSpacer(modifier = Modifier.height(56.dp))
        // Each keystroke goes through onEmailChanged to the component. The displayed text changes
        // only when a new state arrives carrying the updated email.
        EmailField(
            email = email,
            isAccountListButtonShown = isAccountListButtonShown,
            isWrongCredentialsShown = isWrongCredentialsShown,
            onSwitchIsTestAccountListShown = actions::onSwitchIsTestAccountListShown,
            onEmailChanged = actions::onEmailChanged,
            )
        // The password text also comes back from state; the eye icon reports the requested
        // visibility through onSwitchIsPasswordShown.
        PasswordField(
            password = password,
            isPasswordShown = isPasswordShown,
            isWrongCredentialsShown = isWrongCredentialsShown,
            onPasswordChanged = actions::onPasswordChanged,
            onSwitchIsPasswordShown = actions::onSwitchIsPasswordShown
            )
        // Shown only when the caller flags the credentials: the validation branch and the fallback
        // branch for other error types.
        if (isWrongCredentialsShown) {
            Text(
                text = sharedString(SharedRes.strings.login_txt_error_credentials),
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                    textAlign = TextAlign.Start,
                    style = loginTypography.errorText
                    )
            }
            // align(End) inside the Column places the forgot-password link at the right edge, with
            // 8dp above it.
            TertiaryButton(
                text = sharedString(SharedRes.strings.login_btn_forgotten_password),
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp),
                onClick = actions::onForgottenPassword,
            )
            // Login sends the email and password this composable was last given, which are the
            // values from the current view state.
            PrimaryButton(
                text = sharedString(SharedRes.strings.login_btn_login),
                onClick = { actions.login(email, password) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
            )
    }
}

/**
 * Email input. The suffix slot stays empty unless the test-account list is available.
 */
@Composable
private fun EmailField(
    email: String,
    isAccountListButtonShown: Boolean,
    isWrongCredentialsShown: Boolean,
    onSwitchIsTestAccountListShown: (Boolean) -> Unit,
    onEmailChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // withError follows the same flag that shows the credentials message, so the field styling and
    // the message always appear together.
    TextInputField(
        value = email,
        onValueChange = onEmailChanged,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        withError = isWrongCredentialsShown,
        textStyle = loginTypography.generalText,
        label = { Text(sharedString(SharedRes.strings.login_text_mail)) },
        suffix = {
            if (isAccountListButtonShown) {
                // This button only opens the list, because the click always sends true. Closing
                // goes through the dialog's dismiss path.
                IconButton(
                    icon = R.drawable.ic_nav_menu,
                    onClick = remember(onSwitchIsTestAccountListShown) {
                        { onSwitchIsTestAccountListShown(true) }
                    }
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
    )
}

/**
 * Password input with a show/hide toggle in its suffix.
 */
@Composable
private fun PasswordField(
    password: String,
    isPasswordShown: Boolean,
    isWrongCredentialsShown: Boolean,
    onPasswordChanged: (String) -> Unit,
    onSwitchIsPasswordShown: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the same error flag and typography as the email field, with 8dp of top spacing from it.
    TextInputField(
        value = password,
        onValueChange = onPasswordChanged,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        singleLine = true,
        withError = isWrongCredentialsShown,
        textStyle = loginTypography.generalText,
        label = { Text(sharedString(SharedRes.strings.login_text_password)) },
        suffix = {
            IconButton(
                icon = when {
                    // The icon switches between the Material library's visibility_off and
                    // visibility drawables with the flag. The click lambda is remembered with
                    // isPasswordShown as a key, so it is rebuilt when the flag flips; keyed on the
                    // callback alone, it would keep the first value and keep sending the same
                    // boolean. Example: hidden (false), tap sends true, state returns true, text
                    // shows, next tap sends false.
                    isPasswordShown -> com.google.android.material.R.drawable.design_ic_visibility_off
                    else -> com.google.android.material.R.drawable.design_ic_visibility
                },
                onClick = remember(onSwitchIsPasswordShown, isPasswordShown) {
                    { onSwitchIsPasswordShown(!isPasswordShown) }
                }
            )
        },
        visualTransformation = when {
            // A visible password shows the raw text. Otherwise PasswordVisualTransformation masks
            // each character on screen while the value passed around stays unchanged.
            isPasswordShown -> VisualTransformation.None
            else -> PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    )
}

/**
 * Bottom block with a short text and a create-account button, centred horizontally.
 */
@Composable
private fun Footer(
    onCreateAccount: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = sharedString(SharedRes.strings.login_txt_no_account),
            style = loginTypography.footerText
        )
        // Calls the caller's onCreateAccount directly, with no wrapping lambda.
        TertiaryButton(
            text = sharedString(SharedRes.strings.login_btn_create_account),
            onClick = onCreateAccount,
        )
    }
}

/**
 * Panel shown in place of the form when login is locked: an error status with a description and a
 * reset-password button.
 */
@Composable
private fun TooManyAttemptsError(
    modifier: Modifier = Modifier,
    timeOfNextLogin: String? = null,
    onResetPassword: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The description is a formatted shared string that takes timeOfNextLogin as its argument.
        // A null time becomes "", so the text still renders, with that slot empty.
        StatusFeedback(
            modifier = Modifier
                .padding(top = 64.dp),
            title = sharedString(SharedRes.strings.login_txt_mail_action_title),
            type = StatusFeedbackType.Error,
            description = sharedString(
                SharedRes.strings.login_txt_error_attempts_body,
                timeOfNextLogin ?: ""
            )
        )
        // Full-width button wired to the caller's reset handler, which StateContent sets to the
        // forgotten-password action.
        SecondaryButton(
            text = sharedString(SharedRes.strings.login_btn_reset_password),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            onClick = onResetPassword
        )
    }
}

/**
 * Modal list of test accounts. Picking one reports it and closes the dialog.
 */
@Composable
private fun AccountListDialog(
    accounts: List<Account>,
    onAccountSelected: (Account) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onDismissRequest goes both to the Dialog and to the ContentDialog close control, so either
    // way of closing clears the same state flag.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // The title is a literal string, not a resource.
        ContentDialog(
            title = "select user",
            onClose = onDismissRequest,
            content = {
                Column(modifier = modifier) {
                    // One button per account, labelled with the account's toString; an empty list
                    // gives an empty column. On click, the selection is reported first and the
                    // dismissal second, so the component sees the chosen account before the list
                    // flag is cleared.
                    accounts.forEach { account ->
                        TertiaryButton(
                            text = account.toString(),
                            onClick = {
                                onAccountSelected(account)
                                onDismissRequest()
                            },
                        )
                    }
                }
            }
        )
    }
}

/**
 * Public, unlike most composables here. It centres a spinner in whatever box the caller sizes, and
 * Content gives it the full size and a translucent dark background.
 */
@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // Fixed 64dp spinner drawn in whiteCreme.
        CircularProgressIndicator(
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.Center),
            color = whiteCreme,
        )
    }
}

/**
 * Initial state: no error, so StateContent takes the null branch and shows empty fields.
 */
@Composable
@Preview
private fun LoginScreenNormalPreview() {
    // A MutableValue wraps the fixed state so it is read through subscribeAsState, as on the real
    // screen.
    val viewState = MutableValue(LoginViewState.INITIAL)
    Showcase {
        // Every action is a no-op here, so tapping or typing changes nothing; the preview shows
        // layout only.
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}

@Composable
@Preview
private fun LoginScreenNormalFilledPreview() {
    // Initial state with only the email filled in, to show the form with text in a field.
    val viewState = MutableValue(LoginViewState.INITIAL.copy(email = "xx@xx.xx"))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}

@Composable
@Preview
private fun LoginScreenWrongCredentialsPreview() {
    // A validation error drives the branch with error-styled fields and the credentials message.
    val e = LoginError(LoginErrorType.VALIDATION_ERROR)
    // The LoginStatus is wrapped in StateContent so that contentOrNull in StateContent finds its
    // error.
    val viewState = MutableValue(LoginViewState.INITIAL.copy(loginStatus = StateContent(LoginStatus(false, e))))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}
@Composable
@Preview
private fun LoginScreenEmailActionPreview() {
    // Validation error built with a message argument; it takes the same VALIDATION_ERROR branch in
    // StateContent.
    val e = LoginError(LoginErrorType.VALIDATION_ERROR, "Some error message")
    val viewState = MutableValue(LoginViewState.INITIAL.copy(loginStatus = StateContent(LoginStatus(false, e))))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}

@Composable
@Preview
private fun LoginScreenTooManyAttemptsPreview() {
    // LOGIN_LOCKED with no time given, so the attempts panel formats its description with an empty
    // string.
    val e = LoginError(LoginErrorType.LOGIN_LOCKED)
    val viewState = MutableValue(LoginViewState.INITIAL.copy(loginStatus = StateContent(LoginStatus(false, e))))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}

@Composable
@Preview
private fun LoginScreenTooManyPinAttemptsPreview() {
    // PIN lockout: a warning banner above the normal, usable fields.
    val e = LoginError(LoginErrorType.TOO_MANY_PIN_ATTEMPTS)
    val viewState = MutableValue(LoginViewState.INITIAL.copy(loginStatus = StateContent(LoginStatus(false, e))))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}

@Composable
@Preview
private fun LoginScreenGeoBlockedPreview() {
    // Geoblocked: an error notification inside the form, above fields without error styling.
    val e = LoginError(LoginErrorType.CODE_COUNTRY_BLOCKED)
    val viewState = MutableValue(LoginViewState.INITIAL.copy(loginStatus = StateContent(LoginStatus(false, e))))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}

@Composable
@Preview
private fun LoginScreenLoadingPreview() {
    // Status is StateLoading, which makes Content draw the dimmed spinner overlay over the form.
    val viewState = MutableValue(LoginViewState.INITIAL.copy(loginStatus = StateLoading))
    Showcase {
        Content(viewState.subscribeAsState().value, object : LoginScreen.Actions {
            override fun onClose() {}
            override fun onTestAccountSelected(account: Account) {}
            override fun onSwitchIsTestAccountListShown(isShown: Boolean) {}
            override fun onCreateAccount() {}
            override fun onForgottenPassword() {}
            override fun onEmailChanged(email: String) {}
            override fun onPasswordChanged(password: String) {}
            override fun onSwitchIsPasswordShown(isShown: Boolean) {}
            override fun login(email: String, password: String) {}
        })
    }
}
