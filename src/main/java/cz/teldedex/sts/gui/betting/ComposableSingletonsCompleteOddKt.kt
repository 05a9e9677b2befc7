/*
 * Holds ten prebuilt composable lambdas, each rendering SimpleOddItemTable with no arguments.
 * Because they are object fields, each is created once and the same instance is returned every
 * time it is read. The fields differ only in the integer key passed to composableLambdaInstance.
 */
package cz.teldedex.sts.gui.betting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambdas, each rendering the simple odd item table.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CompleteOddKt` {
    /**
     * The false second argument is the tracked flag of composableLambdaInstance, and the result is
     * cast to Function2<Composer, Int, Unit> so it can be invoked with a Composer and an Int; that
     * cast is unchecked, hence the suppression on the object.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1390457045,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same body as lambda_1; only the first argument, the key, differs.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        484934923,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        682430924,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1443498771,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        753648503,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1816843753,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -125284859,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -592429012,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -425321444,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>

    /**
     * Last of the ten; like the others it captures no state, so every reader shares this single
     * instance.
     */
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
        118565913,
        false,
        @Composable
        { SimpleOddItemTable() }
    ) as Function2<Composer, Int, Unit>
}
