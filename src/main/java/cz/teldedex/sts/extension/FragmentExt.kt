/*
 * Helpers that check which fragment is last in a FragmentManager's fragments list and defer a
 * callback until that fragment is no longer of the given types. When a matching fragment is on
 * top, a back-stack listener is registered that re-checks after each change; otherwise the
 * callback runs at once.
 */
package cz.teldedex.sts.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.base.AppFragment
import timber.log.Timber

/**
 * Run callback after closing a generic fragment
 */
inline fun <reified T> FragmentManager.runAfterFragmentIsClosed(crossinline callback: () -> Unit) {
    // Only the last entry of fragments is checked, so a match deeper in the list counts as already
    // closed.
    if (fragments.lastOrNull() is T) {
        Timber.d("[LOGIN] Fragment ${T::class.java.simpleName} is on top ")
        addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                Timber.d("[LOGIN] onBackStackChanged")
                if (fragments.lastOrNull() !is T) {
                    Timber.d("[LOGIN] Fragment ${T::class.java.simpleName} is not on top : run now")
                    // Removing the listener before calling back makes the callback run once, even
                    // if further back-stack changes follow.
                    removeOnBackStackChangedListener(this)
                    callback()
                }
            }
        })
    } else {
        Timber.d("[LOGIN] Fragment ${T::class.java.simpleName} is not on top : run immediately")
        callback()
    }
}

/**
 * Run callback after closing any fragment from list
 */
fun FragmentManager.runAfterFragmentsAreClosed(classes: List<Class<out AppFragment>>, callback: () -> Unit) {
    if (isCurrentFragment(classes)) {
        Timber.d("[LOGIN] Any of $classes is on top ")
        addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                Timber.d("[LOGIN] onBackStackChanged")
                if (!isCurrentFragment(classes)) {
                    Timber.d("[LOGIN] None of $classes is not on top : run now")
                    removeOnBackStackChangedListener(this)
                    callback()
                }
            }
        })
    } else {
        Timber.d("[LOGIN] None of $classes is not on top : run immediately")
        callback()
    }
}

/**
 * Checks if specified fragment is top level
 */
inline fun <reified T> FragmentManager.isCurrentFragment(): Boolean = fragments.lastOrNull() is T

/**
 * Checks if any of specified fragments is top level
 */
fun FragmentManager.isCurrentFragment(classes: List<Class<out Fragment>>): Boolean {
    val fragment = fragments.lastOrNull()
    fragment ?: return false

    // An empty class list never matches, and isInstance lets subclasses of a listed class count as
    // matches.
    if (classes.isEmpty()) return false

    classes.forEach { if (it.isInstance(fragment)) return true }

    return false
}
