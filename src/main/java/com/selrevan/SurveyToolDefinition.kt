package com.selrevan

import com.selrevan.tool.survey.SurveyTool
import com.selrevan.tool.survey.SurveyToolImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SurveyToolDefinition : Function2<Scope, ParametersHolder, SurveyTool> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SurveyTool =
        SurveyToolImpl(
            platform = scope.get(),
            preferences = scope.get()
        )
}
