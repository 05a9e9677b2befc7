/*
 * Decides whether to show an in-app survey of a given type and records what the user did with it
 * across launches. checkAndShowSurvey finds the survey config for the type and checks its date and
 * build window. It then reloads the stored per-type records, moving legacy platform data into the
 * unified key first, and applies any restart. After bumping the use count, it shows the dialog
 * after 500 ms on Main if the use or day thresholds and the opinion rules pass. The dialog
 * callbacks change the same record and write the whole shared list back to preferences as JSON.
 */
package com.selrevan.tool.survey

import com.selrevan.base.BSPlatform
import com.selrevan.core.Preferences
import com.selrevan.tool.survey.SurveyTool.SurveyType
import com.selrevan.util.BSDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

@Suppress("JsonStandardCompliance")
class SurveyToolImpl(
    platform: BSPlatform,
    preferences: Preferences
) : SurveyTool, KoinComponent, CoroutineScope {

    private val _platform: BSPlatform = platform
    private val _preferences: Preferences = preferences

    private var clientSurveyItemList: MutableList<ClientSurveyItem> = mutableListOf()
    /**
     * Only used for reading; leniency and ignoreUnknownKeys let stored records with extra or older
     * fields still decode.
     */
    private val cleanJson: Json = Json {
        encodeDefaults = false
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * Each access builds a new Job, so coroutines started by launch share no common parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    override fun checkAndShowSurvey(type: SurveyType) {
        // Configs are matched by the enum's name string; an unknown type returns quietly without
        // touching stored data.
        val config: SurveyConfig = _platform.getSurveyConfigList()
            .firstOrNull { it.type == type.name } ?: return

        if (isSurveyEnabled(config)) {
            clientSurveyItemList = getClientSurveysPreferences()
            val savedSurvey = clientSurveyItemList.firstOrNull { it.type == type.name }
            val surveyToConsider = checkRestart(config, savedSurvey)
            val clientSurveyItem = createOrUpdateSurvey(surveyToConsider, type)
            checkEvokeEligibility(config, clientSurveyItem)
        }
    }

    private fun isSurveyEnabled(config: SurveyConfig): Boolean {
        // A missing start or end date counts as open, so a config with neither is limited only by
        // enabled and buildNumberStart.
        val hasPassedStartDate =
            config.dateStart?.let { BSDateTime.parse(it) }?.isPast() ?: true
        val hasNotPassedEndDate =
            config.dateEnd?.let { BSDateTime.parse(it) }?.isFuture() ?: true
        return config.enabled &&
                hasPassedStartDate &&
                hasNotPassedEndDate &&
                config.buildNumberStart?.let {
                    // Example: buildNumberStart "120" with a build of 119 fails the check; toInt
                    // throws if the config string is not numeric.
                    getBuildNumber() >= it.toInt()
                } ?: true
    }

    private fun checkRestart(
        config: SurveyConfig,
        savedSurvey: ClientSurveyItem?
    ): ClientSurveyItem? {

        // A restart only applies when the restart date is already past and falls after the
        // record's first trigger. Example: first triggered on the 1st with a restart on the 10th,
        // checked on the 12th: the record is dropped and null comes back. createOrUpdateSurvey
        // then starts a fresh record, and its save makes the removal permanent.
        config.dateRestart?.let { restartDate ->
            savedSurvey?.let { savedSurveyItem ->
                val restartDateMoment = restartDate.let { BSDateTime.parse(it) }
                if (restartDateMoment.isPast() &&
                    savedSurveyItem.firstTriggeredDate?.let { restartDateMoment.isAfter(it) } == true
                ) {

                    clientSurveyItemList.remove(savedSurveyItem)
                    return null
                }
            }
        }
        return savedSurvey
    }

    private fun createOrUpdateSurvey(
        savedSurvey: ClientSurveyItem?,
        expectedType: SurveyType
    ): ClientSurveyItem {

        // The return inside let leaves the method, so the branch after ?: runs only when there is
        // no saved record. The copy replaces the original in the list, which keeps one record per
        // type.
        val resultEntry = savedSurvey?.let { savedSurveyItem ->
            val newSurveyItem = savedSurveyItem.copy(
                timesUsed = savedSurveyItem.timesUsed + 1
            )
            newSurveyItem.firstTriggeredDate ?: let {
                newSurveyItem.firstTriggeredDate = BSDateTime.now()
            }
            clientSurveyItemList.remove(savedSurveyItem)
            clientSurveyItemList.add(newSurveyItem)
            saveClientSurveys()

            return newSurveyItem
        } ?: let {
            val newItem = ClientSurveyItem(
                type = expectedType.name,
                firstTriggeredDate = BSDateTime.now()
            )
            clientSurveyItemList.add(newItem)
            saveClientSurveys()

            return newItem
        }
    }

    private fun checkEvokeEligibility(
        config: SurveyConfig,
        clientSurveyItem: ClientSurveyItem
    ) {
        // With no use or day threshold configured, the survey is eligible at once; otherwise it is
        // enough for either threshold to be reached.
        if ((config.firstAppearAfterNUses == null && config.firstAppearAfterNDays == null) ||
            clientSurveyItem.isNDaysAfterFirstAppear(config) ||
            clientSurveyItem.isNUsesAfterFirstAppear(config)) {

            if (clientSurveyItem.firstOpinionAligible(config) ||
                clientSurveyItem.secondOpinionAligible(config)) {
                launchSurvey(config, clientSurveyItem)
            }
        }
    }

    private fun launchSurvey(
        config: SurveyConfig,
        clientSurveyItem: ClientSurveyItem
    ) {
        // Starts on Dispatchers.Default, waits 500 ms, then switches to Main because the platform
        // dialog is shown from there.
        launch {
            delay(500)
            withContext(Dispatchers.Main) {
                showSurvey(config, clientSurveyItem)
            }
        }
    }

    /**
     * A null record is allowed; both callbacks then create and add a new record for the config's
     * type.
     */
    internal fun showSurvey(surveyConfig: SurveyConfig, clientSurveyItem: ClientSurveyItem?) {

        _platform.showSurveyDialog(
            surveyConfig,
            object : SurveyListener {

                override fun onClose() {
                    postponeClient(surveyConfig, clientSurveyItem)
                }

                override fun onConfirm() {
                    surveyFinished(surveyConfig, clientSurveyItem)
                }
            }
        )
    }

    private fun postponeClient(
        surveyConfig: SurveyConfig,
        clientSurveyItem: ClientSurveyItem?
    ) {
        val newSurvey = clientSurveyItem ?: run {
            ClientSurveyItem(type = surveyConfig.type).also {
                clientSurveyItemList.add(it)
            }
        }
        // Changes the record in place, so saving the list stores the change while that same
        // instance is still in clientSurveyItemList.
        newSurvey.dismissCount++
        newSurvey.lastDismissDate = BSDateTime.now()
        saveClientSurveys()
    }

    private fun surveyFinished(
        surveyConfig: SurveyConfig,
        clientSurveyItem: ClientSurveyItem?
    ) {
        val newSurvey = clientSurveyItem ?: run {
            ClientSurveyItem(type = surveyConfig.type).also {
                clientSurveyItemList.add(it)
            }
        }

        // With no secondOpinionDays configured, or a first opinion already recorded, confirming
        // completes the survey. Otherwise the first confirmation stores its date and resets
        // dismissCount to zero, so the second opinion starts with no dismissals.
        if (surveyConfig.secondOpinionDays == null || newSurvey.firstOpinionDate != null) {
            newSurvey.completed = true
        } else {
            newSurvey.firstOpinionDate = BSDateTime.now()
            newSurvey.dismissCount = 0
        }
        saveClientSurveys()
    }

    private fun saveClientSurveys() {
        // Saves on the caller's (main) thread, where the list is changed, so the next reload reads
        // it; setString writes to disk asynchronously.
        val surveysData = Json.encodeToString(
            ListSerializer(ClientSurveyItem.serializer()),
            clientSurveyItemList
        )
        _preferences.setString(SURVEY_PREFERENCES_KEY, surveysData)
    }

    private fun getClientSurveysPreferences(): MutableList<ClientSurveyItem> {
        // Runs before the read so legacy data moved into the unified key is picked up on this same
        // call.
        checkAndUnifyPreferenceData()
        val surveysData = _preferences.getString(SURVEY_PREFERENCES_KEY)

        if (surveysData != null) {
            val clientSurveyList = cleanJson.decodeFromString(
                ListSerializer(ClientSurveyItem.serializer()).nullable,
                surveysData
            )

            if (clientSurveyList != null) {
                return clientSurveyList.toMutableList()
            }
        }
        // Gives an empty list when nothing is stored or the stored JSON is the literal null.
        return mutableListOf()
    }

    private fun checkAndUnifyPreferenceData() {
        if (_platform.name == "ios") {
            val iosData =
                _platform.getPreferencesValue(SURVEY_PREFERENCES_KEY_IOS, "")
            if (iosData.isNotEmpty()) {
                // Field names are renamed by plain text replacement across the whole JSON string.
                val iosUnifiedData = iosData
                    .replace("lastDismiss", "lastDismissDate")
                    .replace("firstAppearDate", "firstTriggeredDate")
                    .replace("usesAfterFirstAppear", "timesUsed")
                // Clearing the legacy key means the migration only happens again if that key is
                // filled again.
                _platform.setPreferencesValue(SURVEY_PREFERENCES_KEY_IOS, "")
                _preferences.setString(SURVEY_PREFERENCES_KEY, iosUnifiedData)
            }

        } else {
            val anData =
                _platform.getPreferencesValue(SURVEY_PREFERENCES_KEY_AN, "")
            if (anData.isNotEmpty()) {
                // Android legacy data uses the mEpoch name instead of mValue; clearing the legacy
                // key works as it does for iOS.
                val anUnifiedData = anData.replace("mValue", "mEpoch")
                _platform.setPreferencesValue(SURVEY_PREFERENCES_KEY_AN, "")
                _preferences.setString(SURVEY_PREFERENCES_KEY, anUnifiedData)
            }
        }
    }

    private fun getBuildNumber(): Int {
        return try {
            // iOS versions are padded per dot part to three digits. Example: "2.5.13" becomes
            // "002005013", which is 2005013. Other platforms parse buildVersion as it is.
            val finalBuildVersion = if (_platform.name == "ios") {
                _platform.buildVersion.split(".")
                    .joinToString("") { it.padStart(3, '0') }
            } else {
                _platform.buildVersion
            }
            finalBuildVersion.toInt()
        } catch (e: NumberFormatException) {
            // A version that is not numeric counts as build 0, so any positive buildNumberStart
            // excludes it.
            0
        }
    }

    companion object {
        /**
         * The first two keys are only read during migration; all current reads and writes use
         * SURVEY_PREFERENCES_KEY.
         */
        private const val SURVEY_PREFERENCES_KEY_IOS = "surveysItemsData"
        private const val SURVEY_PREFERENCES_KEY_AN = "client_survey"
        private const val SURVEY_PREFERENCES_KEY = "client_survey_data"
    }
}
