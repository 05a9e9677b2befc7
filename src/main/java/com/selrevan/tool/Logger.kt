/*
 * Wraps Timber and adds a KMPLog: prefix at every level. All methods are open so subclasses can
 * redirect output, and e defaults to an empty message.
 */
package com.selrevan.tool

import org.koin.core.component.KoinComponent
import timber.log.Timber

open class Logger: KoinComponent {

    open fun v(msg: String) {
        Timber.v("KMPLog: $msg")
    }
    open fun d(msg: String) {
        Timber.d("KMPLog: $msg")
    }
    open fun i(msg: String) {
        Timber.i("KMPLog: $msg")
    }
    open fun w(msg: String) {
        Timber.w("KMPLog: $msg")
    }
    open fun e(error: Throwable, msg: String = "") {
        Timber.e(error, "KMPLog: $msg")
    }
}
