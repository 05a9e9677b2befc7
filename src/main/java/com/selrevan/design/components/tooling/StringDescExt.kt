/*
 * Resolves moko-resources strings, formatted strings and plurals into plain Strings for Compose
 * UI, plus one overload for code that holds a Context. Each sharedString overload builds the
 * matching StringDesc kind and resolves it through translate(). The composable functions read
 * LocalContext.current, so they can only run during composition. The concat helpers join
 * descriptors first and resolve the result once.
 */
package com.selrevan.design.components.tooling

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Plural
import dev.icerock.moko.resources.desc.PluralFormatted
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.joinToStringDesc
import dev.icerock.moko.resources.desc.plus

@Composable
fun StringDesc.translate(): String = this.toString(LocalContext.current)

/**
 * A null receiver gives an empty string, so optional text can be passed without a null check.
 */
@Composable
fun StringDesc?.translateOrEmpty(): String = this?.toString(LocalContext.current) ?: ""

@Composable
fun StringResource.translate(): String = this.desc().toString(LocalContext.current)

/**
 * This overload is not composable and takes its Context as an argument, so it also works outside
 * composition.
 */
fun StringResource.translate(context: Context): String = this.desc().toString(context)

@Composable
fun sharedString(res: StringResource): String = StringDesc.Resource(res).translate()

/**
 * Extension form of sharedString(res), as the callers write it.
 */
@Composable
@JvmName("sharedStringOf")
fun StringResource.sharedString(): String = sharedString(this)

@Composable
fun sharedString(res: StringResource, vararg args: Any): String =
    StringDesc.ResourceFormatted(res, *args).translate()

@Composable
fun sharedString(
    res: PluralsResource,
    quantity: Int,
): String = StringDesc.Plural(res, quantity).translate()

@Composable
fun sharedString(
    res: PluralsResource,
    quantity: Int,
    vararg args: Any,
): String = StringDesc.PluralFormatted(res, quantity, *args).translate()

@Composable
fun sharedConcatString(
    res1: StringResource,
    res2: StringResource,
): String = (StringDesc.Resource(res1) + StringDesc.Resource(res2)).translate()

/**
 * Because separator has a default but comes first, callers must pass resources by name to keep the
 * default; for example, resources A, B, C give "A, B, C".
 */
@Composable
fun sharedConcatString(
    separator: String = ", ",
    resources: Array<StringResource>,
): String =
    resources
        .map { StringDesc.Resource(it) }
        .joinToStringDesc(separator)
        .translate()
