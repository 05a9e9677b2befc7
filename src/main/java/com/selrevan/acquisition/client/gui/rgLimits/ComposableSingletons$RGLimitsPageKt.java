/*
 * Keeps one shared composable lambda that draws an info icon from InfoTextKt, giving it the
 * ultralight theme color. The lambda is created once into a static field and handed out by the
 * getter, so the page reuses the same instance. It skips its body when nothing has changed, and it
 * records trace events only while a trace is running.
 */
package com.selrevan.acquisition.client.gui.rgLimits;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selrevan.design.theme.ColorsKt;

import cz.teldedex.sts.gui.view.InfoTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$RGLimitsPageKt {
    public static final ComposableSingletons$RGLimitsPageKt INSTANCE = new ComposableSingletons$RGLimitsPageKt();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(1092459821, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // The body is skipped when the masked flags equal 2 and the composer allows skipping.
            // For example, i = 2 gives 2 & 0xb = 2, so the group is skipped, while i = 3 gives 3
            // and the icon is drawn.
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1092459821, i, -1, "com.selrevan.acquisition.client.gui.rgLimits.ComposableSingletons$RGLimitsPageKt.lambda-1.<anonymous> (RGLimitsPage.kt:282)");
            }
            InfoTextKt.IconInfo_3J_VO9M(ColorsKt.getUltralight(), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Returns the same static instance on every call.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$STS_1767_app20Release() {
        return lambda_1;
    }
}
