/*
 * Declares two callbacks with no arguments and no result; any implementer must provide both.
 */
package com.selrevan.tool.survey

interface SurveyListener {
    fun onClose()
    fun onConfirm()
}
