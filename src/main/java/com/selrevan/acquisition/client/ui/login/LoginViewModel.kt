/*
 * Runs a login screen by keeping one LoginViewState in a MutableValue, replacing it through copy
 * calls, and sending one-off LoginEvents for navigation, email prefill and captcha checks. On
 * creation it logs a section visit, prefills the stored email and loads test accounts. A login
 * first asks whether captcha is enabled. If it is, the code reads the UAT flag, asks the UI
 * through an event to run the captcha, and calls proceedWithLogin with the token only from the
 * success callback. If it isn't, it calls proceedWithLogin directly. loginStatus moves from
 * StateLoading to a StateContent holding a LoginStatus with a success flag and an optional
 * LoginError.
 */
package com.selrevan.acquisition.client.ui.login

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.domain.usecase.GetTestAccountsUseCase
import com.selrevan.acquisition.client.integration.domain.entity.ClientCaptcha
import com.selrevan.acquisition.client.integration.domain.entity.LoginCredentials
import com.selrevan.acquisition.client.integration.domain.entity.LoginStatus
import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfCaptchaEnabledUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfUatUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetLoginEmailUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LoginUseCase
import com.selrevan.acquisition.client.integration.domain.valueObject.LoginError
import com.selrevan.acquisition.client.integration.domain.valueObject.LoginErrorType
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.integration.ui.login.LoginViewState
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.getOrNull
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.ui.architecture.SharedViewModel

class LoginViewModel(
    val args: LoginArgs,
    private val loginUseCase: LoginUseCase,
    private val getLoginEmailUseCase: GetLoginEmailUseCase,
    private val getTestAccountsUseCase: GetTestAccountsUseCase,
    private val checkIfCaptchaEnabledUseCase: CheckIfCaptchaEnabledUseCase,
    val checkIsUatUseCase: CheckIfUatUseCase,
    val loginAnalytics: LoginAnalytics

) : SharedViewModel<LoginViewState, LoginEvent>(), LoginScreen.Actions {

    /**
     * When args.pinLimitReached is set, the screen opens already showing a failed LoginStatus with
     * TOO_MANY_PIN_ATTEMPTS. Otherwise it starts from plain INITIAL.
     */
    override val viewState: MutableValue<LoginViewState> = MutableValue(
        if (args.pinLimitReached) LoginViewState.INITIAL.copy(
            loginStatus = StateContent(
                LoginStatus(
                    false,
                    LoginError(LoginErrorType.TOO_MANY_PIN_ATTEMPTS)
                )
            )
        ) else LoginViewState.INITIAL
    )

    val logger = Logger.withTag("LoginViewModel")

    init {
        loginAnalytics.logSectionVisit(LoginAnalytics.SECTION.LOGIN)
        prefillEmail()

        loadAccounts()
    }

    private fun prefillEmail() {
        launchWithHandler {
            execute(getLoginEmailUseCase, Unit).also {
                // A null result becomes the empty string. The same value is written to state and
                // sent as a PrefillEmailEvent.
                viewState.value = viewState.value.copy(email = it.getOrNull() ?: "")
                sendEvent(LoginEvent.PrefillEmailEvent(it.getOrNull() ?: ""))
            }
        }
    }

    private fun loadAccounts() {
        execute(getTestAccountsUseCase) {
            onSuccess {
                viewState.value = viewState.value.copy(accounts = it)
            }
            // Errors are ignored, so accounts keeps whatever value INITIAL gave it.
            onError { }
        }
    }

    /**
     * A null email or password is sent as an empty string. A null or empty captchaToken sends no
     * ClientCaptcha at all, so "" and null give the same credentials.
     */
    fun proceedWithLogin(email: String?, password: String?, captchaToken: String? = null) {
        execute(useCase = loginUseCase, param = LoginCredentials(password = password.orEmpty(), email = email.orEmpty(), captcha = if(captchaToken.isNullOrEmpty()) null else ClientCaptcha(captchaToken))) {
            onStart {
                viewState.value = viewState.value.copy(
                    loginStatus = StateLoading
                )
            }
            onSuccess {
                // A response with success false is a rejected login, not an error. If it carries
                // no error, UNKNOWN is shown instead.
                if (it.success) {
                    loginAnalytics.loginAttempt(LoginAnalytics.METHOD.PASSWORD, true)

                    viewState.value = viewState.value.copy(
                        loginStatus = StateContent(
                            LoginStatus(
                                true
                            )
                        )
                    )
                    // The deep link from args travels with the success event, so the receiver of
                    // the event can continue to it.
                    sendEvent(LoginEvent.OnSuccessfulLoginEvent(args.deepLink))
                } else {
                    loginAnalytics.loginAttempt(LoginAnalytics.METHOD.PASSWORD, false)

                    viewState.value = viewState.value.copy(
                        loginStatus = StateContent(
                            LoginStatus(
                                false,
                                it.error ?: LoginError(
                                    LoginErrorType.UNKNOWN
                                )
                            )
                        )
                    )
                }
            }
            onError {
                // Only a DefaultServerError is counted as a server error in analytics and passes
                // its message into the LoginError. Any other failure becomes a plain UNKNOWN with
                // no message.
                val error = when(it) {
                    is ApiException.DefaultServerError -> {
                        loginAnalytics.serverError()
                        LoginError(LoginErrorType.UNKNOWN, it.errorData.message)
                    }

                    else -> LoginError(
                        LoginErrorType.UNKNOWN
                    )
                }

                viewState.value = viewState.value.copy(
                    loginStatus = StateContent(
                        LoginStatus(
                            false,
                            error
                        )
                    )
                )
            }
        }
    }

    override fun onClose() = sendEvent(LoginEvent.OnCloseEvent)

    /**
     * Email and password come in as parameters, not from viewState. The loading status set in
     * onStart stays until proceedWithLogin or one of the error branches overwrites it.
     */
    override fun login(email: String, password: String) {
        loginAnalytics.loginButtonClicked()
        execute(checkIfCaptchaEnabledUseCase) {
            onStart {
                viewState.value = viewState.value.copy(
                    loginStatus = StateLoading
                )
            }
            onSuccess {  isEnabled ->
                if(isEnabled) {
                    // The UAT result only chooses the flag passed to the captcha event. If reading
                    // it fails, the login stops with UNKNOWN and loginUseCase is never called.
                    execute(checkIsUatUseCase){
                        onError {
                            logger.e(it){"HCaptcha: "}
                            viewState.value = viewState.value.copy(
                                loginStatus = StateContent(
                                    LoginStatus(false, LoginError(LoginErrorType.UNKNOWN))
                                )
                            )
                        }
                        // A captcha failure is reported as VALIDATION_ERROR with the exception
                        // attached, unlike the UNKNOWN used when a use case fails. Both callbacks
                        // record the captcha outcome in analytics before acting.
                        onSuccess { isUat ->
                            // Captcha is enabled: the UI verifies first, then the login proceeds with the token
                            sendEvent(LoginEvent.VerifyWithCaptchaEvent(isUat, onSuccessListener = { token ->
                                loginAnalytics.hCaptcha(true)
                                proceedWithLogin(email = email, password = password, captchaToken = token)
                            }, onFailureListener = { exception ->
                                loginAnalytics.hCaptcha(false)
                                logger.d { "HCaptcha: $exception" }
                                viewState.value = viewState.value.copy(
                                    loginStatus = StateContent(
                                        LoginStatus(false, LoginError(LoginErrorType.VALIDATION_ERROR, exception))
                                    )
                                )
                            }))
                        }
                    }
                } else {
                    // With captcha disabled, no token is passed, so the credentials carry a null
                    // captcha.
                    proceedWithLogin(email = email, password = password)
                }
            }
            // If the captcha check itself fails, the login is dropped and an UNKNOWN error is
            // shown.
            onError {
                logger.e(it){"HCaptcha: "}
                viewState.value = viewState.value.copy(
                    loginStatus = StateContent(
                        LoginStatus(false, LoginError(LoginErrorType.UNKNOWN))
                    )
                )
            }
        }
    }

    /**
     * Keeps the typed email in state. login does not read it back from here.
     */
    override fun onEmailChanged(email: String) {
        viewState.value = viewState.value.copy(
            email = email
        )
    }

    override fun onPasswordChanged(password: String) {
        viewState.value = viewState.value.copy(
            password = password
        )
    }

    /**
     * Picking a test account overwrites both fields with its user and password, then hides the
     * list in the same state update.
     */
    override fun onTestAccountSelected(account: Account) {
        viewState.value = viewState.value.copy(
            email = account.user,
            password = account.password,
            isTestAccountListShown = false
        )
    }

    /**
     * Only records the visibility flag. The password value itself is left unchanged.
     */
    override fun onSwitchIsPasswordShown(isPasswordShown: Boolean) {
        viewState.value = viewState.value.copy(
            isPasswordShown = isPasswordShown
        )
    }

    override fun onForgottenPassword() = sendEvent(LoginEvent.ToForgottenPasswordEvent)

    override fun onSwitchIsTestAccountListShown(isTestAccountListShown: Boolean) {
        viewState.value = viewState.value.copy(
            isTestAccountListShown = isTestAccountListShown
        )
    }

    override fun onCreateAccount() {
        sendEvent(LoginEvent.OnRegisterEvent)
    }
}
