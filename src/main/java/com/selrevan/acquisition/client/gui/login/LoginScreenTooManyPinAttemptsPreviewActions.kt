/*
 * Implements LoginScreen.Actions with an empty body, overriding none of its members.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

class LoginScreenTooManyPinAttemptsPreviewActions : LoginScreen.Actions
