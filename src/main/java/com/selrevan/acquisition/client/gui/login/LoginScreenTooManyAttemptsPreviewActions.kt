/*
 * Implements LoginScreen.Actions with an empty body, adding no behaviour of its own.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

class LoginScreenTooManyAttemptsPreviewActions : LoginScreen.Actions
