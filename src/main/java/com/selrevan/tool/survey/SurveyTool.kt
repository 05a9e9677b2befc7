/*
 * Defines the contract for checking and showing a survey by type, plus shared preference-key
 * strings and a pop-up delay constant.
 */
package com.selrevan.tool.survey

interface SurveyTool {

    object Const {
        const val CLIENT_SURVEYS_ANDROID_PREFERENCE_KEY = "client_survey"
        const val CLIENT_SURVEYS_IOS_PREFERENCE_KEY = "surveysItemsData"
        const val CLIENT_SURVEYS_KMP_PREFERENCE_KEY = "client_survey_data"
        /**
         * The L suffix makes this a Long.
         */
        const val SURVEY_POP_UP_DELAY = 500L
    }

    enum class SurveyType {
        NOTIFICATION_WINNINGS,
        COUPON_CREATOR_2,
        MENU_SECTION,
        DASHBOARD,
        MULTIWIN,
        REGISTRATION_DROP
    }

    fun checkAndShowSurvey(type: SurveyType)

}
