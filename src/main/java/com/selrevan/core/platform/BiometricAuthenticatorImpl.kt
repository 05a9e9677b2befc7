/*
 * Runs AndroidX BiometricPrompt authentication limited to strong biometrics and reports results to
 * an AuthListener. A host first calls bind with its lifecycle and FragmentManager; authenticate
 * then posts a delayed main-thread task that finds or adds a headless ResolverFragment in that
 * manager and shows the prompt from it, sorting prompt errors into cancel, lockout and failure.
 * The capability checks and the settings shortcut need only the context, not bind. The bound
 * FragmentManager is the only mutable shared state and is dropped when its host is destroyed.
 */
package com.selrevan.core.platform

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.AuthListener
import com.selrevan.core.domain.tools.BiometricAuthenticator
import dev.icerock.moko.resources.desc.desc
import java.util.concurrent.Executor

class BiometricAuthenticatorImpl(
    val context: Context,
) : BiometricAuthenticator {

    private val biometricManager = BiometricManager.from(context)

    /**
     * Null until bind and again after the bound host is destroyed; resolverFragment throws while
     * it is null.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Not part of the BiometricAuthenticator interface, so callers need this class type to reach
     * it. Binding a second host replaces the manager, and the first host's observer then leaves it
     * alone because of the identity check.
     */
    fun bind(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
    ) {
        this.fragmentManager = fragmentManager
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Drops this host's FragmentManager when the host is destroyed, if it is still
                    // the bound one, so a destroyed host is not kept. Later authenticate calls fail
                    // until bind runs again.
                    if (this@BiometricAuthenticatorImpl.fragmentManager === fragmentManager) {
                        this@BiometricAuthenticatorImpl.fragmentManager = null
                    }
                    owner.lifecycle.removeObserver(this)
                }
            },
        )
    }

    /**
     * Counts hardware with nothing enrolled as supported, so callers can still offer
     * openBiometricSettings; every other result, such as missing or unavailable hardware, gives
     * false.
     */
    override fun isBiometrySupported(): Boolean {
        val canAuthenticate = biometricManager.canAuthenticate(SUPPORTED_AUTHENTICATORS)
        return when (canAuthenticate) {
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            -> true

            else -> false
        }
    }

    /**
     * True only for BIOMETRIC_SUCCESS, so a device with hardware but no enrolled strong biometric
     * is supported yet not secure.
     */
    override fun isDeviceSecure(): Boolean {
        if (!isBiometrySupported()) return false

        val canAuthenticate = biometricManager.canAuthenticate(SUPPORTED_AUTHENTICATORS)
        return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun openBiometricSettings() {
        // Picks the most specific enrollment screen the API level has: strong-biometric enrollment
        // on 30 and up, fingerprint enrollment on 28 and 29, security settings below. NEW_TASK is
        // set because the context may not be an Activity.
        val intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                    .putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        SUPPORTED_AUTHENTICATORS,
                    )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                Intent(Settings.ACTION_FINGERPRINT_ENROLL)

            else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

        // When nothing handles that intent, falls back to the main settings screen, which is
        // started without that check.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            context.startActivity(settingsIntent)
        }
    }

    override fun authenticate(
        authListener: AuthListener,
    ) {
        // Returns at once; after 500 ms the task runs on the main thread, so a missing bind
        // surfaces there as an IllegalStateException rather than to the caller.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    resolverFragment.showBiometricPrompt(
                        requestTitle = SharedRes.strings.login_biometric_title.desc().toString(context),
                        requestReason = SharedRes.strings.login_biometric_desc.desc().toString(context),
                        negativeButton = SharedRes.strings.login_cancel.desc().toString(context),
                        onCanceled = { authListener.onCanceled() },
                        onSuccess = { authListener.onSuccess() },
                        onError = { error -> authListener.onFailure(error) },
                        onLockout = { lockout -> authListener.onLockout(lockout) },
                    )
                },
                500,
            )
    }

    /**
     * Looks up by tag on each access, so repeated authenticate calls reuse one fragment. commitNow
     * attaches a new one before showBiometricPrompt calls requireContext, and the state-loss
     * variant lets this run after the host has saved its state.
     */
    private val resolverFragment: ResolverFragment
        get() {
            val fragmentManager = fragmentManager
                ?: error("can't check biometry without active window")
            var fragment =
                fragmentManager.findFragmentByTag(BIOMETRY_RESOLVER_FRAGMENT_TAG) as ResolverFragment?
            if (fragment == null) {
                fragment = ResolverFragment()
                fragmentManager
                    .beginTransaction()
                    .add(fragment, BIOMETRY_RESOLVER_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            }
            return fragment
        }

    class ResolverFragment : Fragment() {
        private lateinit var executor: Executor
        private lateinit var biometricPrompt: BiometricPrompt
        private lateinit var promptInfo: BiometricPrompt.PromptInfo

        init {
            retainInstance = true
        }

        fun showBiometricPrompt(
            requestTitle: String,
            requestReason: String,
            negativeButton: String,
            onCanceled: () -> Unit,
            onSuccess: () -> Unit,
            onError: (String) -> Unit,
            onLockout: (String) -> Unit,
        ) {
            // Each call rebuilds the executor, callback and prompt instead of reusing earlier
            // ones.
            executor = ContextCompat.getMainExecutor(requireContext())

            val callback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Back or the negative button calls onCanceled; ERROR_LOCKOUT after too many
                    // tries, or ERROR_LOCKOUT_PERMANENT, calls onLockout with the system message;
                    // any other code, such as ERROR_HW_UNAVAILABLE, calls onError.
                    when (errorCode) {
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        -> onCanceled()
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                        -> onLockout(errString.toString())
                        else -> onError(errString.toString())
                    }
                }

                // Single failed attempts are not overridden, so the listener hears nothing until
                // success or a final error.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccess()
                }
            }

            biometricPrompt = BiometricPrompt(this, executor, callback)

            // Negative button text is required here, since strong biometrics alone allow no
            // device-credential fallback and build throws without it.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(requestTitle)
                .setSubtitle(requestReason)
                .setNegativeButtonText(negativeButton)
                .setAllowedAuthenticators(SUPPORTED_AUTHENTICATORS)
                .build()

            biometricPrompt.authenticate(promptInfo)
        }
    }

    companion object {
        private const val BIOMETRY_RESOLVER_FRAGMENT_TAG = "BiometryControllerResolver"
        /**
         * Shared by the capability checks, the enrollment intent and the prompt, so all three
         * agree.
         */
        private const val SUPPORTED_AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG
    }
}
