package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.Survey
import com.selrevan.tool.survey.SurveyConfig

/**
 * Copied into a new ArrayList for the legacy SurveyConfig side; an empty list yields an empty
 * ArrayList.
 */
fun List<Survey>.toLegacySurveyConfigs(): ArrayList<SurveyConfig> {
    return ArrayList(map { it.toLegacySurveyConfig() })
}

fun Survey.toLegacySurveyConfig(): SurveyConfig {
    // Names differ on the legacy side: date* become validity*, daysDelay becomes waitingPeriod,
    // firstAppearAfterN* become firstAppGrace*.
    return SurveyConfig(
        type = type,
        url = url,
        enabled = enabled,
        validityStart = dateStart,
        validityEnd = dateEnd,
        validityRestart = dateRestart,
        buildNumberStart = buildNumberStart,
        webCaption = webCaption,
        caption = caption,
        title = title,
        subTitle = subtitle,
        buttonTitle = button,
        waitingPeriod = daysDelay,
        attempts = maxAttempts,
        secondOpinionPeriod = secondOpinionDays,
        firstAppGraceReplay = firstAppearAfterNDays,
        firstAppGraceSession = firstAppearAfterNUses,
        darkMode = darkMode,
    )
}
