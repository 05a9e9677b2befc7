package com.selrevan.core.domain.extensions

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.core.domain.UseCase
import kotlinx.coroutines.flow.Flow

/**
 * Runs a use case that takes no arguments: useCase() for useCase(Unit).
 */
operator fun <T> SynchronousUseCase<Unit, T>.invoke(): T = invoke(Unit)

suspend operator fun <T> UseCase<Unit, T>.invoke(): T = invoke(Unit)

operator fun <T> FlowUseCase<Unit, T>.invoke(): Flow<T> = invoke(Unit)
