/*
 * Holds two small helpers: a channel send that skips closed channels, and zero padding of integers
 * below ten.
 */
package com.selrevan.util

import kotlinx.coroutines.channels.Channel

suspend fun <T> Channel<T>.sendIfNotClose(value: T) {
    if (!this.isClosedForSend) {
        this.send(value)
    } else {
        // A value for a closed channel is printed and dropped rather than sent.
        print("CHANNEL CLOSED - Value not send $value")
    }
}

/**
 * For example, 7 becomes "07" and 123 stays "123".
 */
fun Int.getStringWithZero(): String =
    if (this < 10)
        "0" + this
    else
        this.toString()
