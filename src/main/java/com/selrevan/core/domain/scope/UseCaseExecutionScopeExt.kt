package com.selrevan.core.domain.scope

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope.FlowUseCaseConfig
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope.UseCaseConfig

/**
 * The call forms of a scope's use cases, execute(useCase[, args]) { config }, for scopes that are
 * not view models (tools, handlers); SharedViewModel has the same forms as members.
 */
fun <T> UseCaseExecutionScope.execute(useCase: UseCase<Unit, T>, config: UseCaseConfig.Builder<T>.() -> Unit = {}) =
    useCase.execute(Unit, config)

fun <ARGS, T> UseCaseExecutionScope.execute(useCase: UseCase<ARGS, T>, args: ARGS, config: UseCaseConfig.Builder<T>.() -> Unit = {}) =
    useCase.execute(args, config)

fun <ARGS, T> UseCaseExecutionScope.execute(
    useCase: FlowUseCase<ARGS, T>,
    args: ARGS,
    config: FlowUseCaseConfig.Builder<T, T>.() -> Unit,
) = useCase.execute(args, config = config)
