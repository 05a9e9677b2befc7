@file:JvmName("RGLimitFragmentKt")

package cz.teldedex.sts.fragment

const val DURATION_ANIM_FAST = 200
/**
 * Resource ids in "package:id/name" form, tied to the cz.teldedex.sts package name.
 */
const val EDIT_TEXT_ROW = "cz.teldedex.sts:id/input_field"
const val EDIT_TEXT_VALUE = "cz.teldedex.sts:id/input_field_value"
