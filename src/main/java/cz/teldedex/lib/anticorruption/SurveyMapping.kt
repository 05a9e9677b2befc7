/*
 * Converts survey configuration value objects into the legacy SurveyConfig type by copying every
 * field one to one under the same name.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.Survey
import com.selrevan.tool.survey.SurveyConfig

/**
 * Each element goes through toLegacySurveyConfig in list order, and the result is wrapped in a new
 * ArrayList because the legacy side takes that type.
 */
fun List<Survey>.toLegacySurveyConfigs(): ArrayList<SurveyConfig> {
    return ArrayList(map { it.toLegacySurveyConfig() })
}

fun Survey.toLegacySurveyConfig(): SurveyConfig {
    return SurveyConfig(
        type = type,
        url = url,
        enabled = enabled,
        dateStart = dateStart,
        dateEnd = dateEnd,
        dateRestart = dateRestart,
        buildNumberStart = buildNumberStart,
        webCaption = webCaption,
        caption = caption,
        title = title,
        subtitle = subtitle,
        button = button,
        daysDelay = daysDelay,
        maxAttempts = maxAttempts,
        secondOpinionDays = secondOpinionDays,
        firstAppearAfterNDays = firstAppearAfterNDays,
        firstAppearAfterNUses = firstAppearAfterNUses,
        darkMode = darkMode,
    )
}
