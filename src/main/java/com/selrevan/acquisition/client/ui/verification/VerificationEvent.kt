/*
 * Declares an empty marker interface for verification events.
 */
package com.selrevan.acquisition.client.ui.verification

interface VerificationEvent
