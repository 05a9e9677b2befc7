/*
 * Turns moko-resources string ids into text using the held Android Context, and formats the text
 * with arguments when any are given.
 */
package com.selrevan.core

import android.content.Context
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.format

public class Strings(
    private val context: Context,
) {
    public fun get(id: StringResource, args: List<Any> = emptyList()): String =
        if (args.isEmpty()) {
            StringDesc.Resource(id).toString(context)
        } else {
            id.format(*args.toTypedArray()).toString(context)
        }
}
