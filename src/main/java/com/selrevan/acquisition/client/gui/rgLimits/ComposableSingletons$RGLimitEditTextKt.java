/*
 * Holds one shared composable lambda, run inside an AnimatedVisibility scope, that shows an
 * information inline notification with the limit-decrease text from the shared string resources.
 * The lambda is built once into a static field and returned by the getter, so every caller reuses
 * the same instance instead of creating one per composition. Trace start and end events wrap the
 * body only while a composition trace is running.
 */
package com.selrevan.acquisition.client.gui.rgLimits;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Dp;

import com.selrevan.app.SharedRes;
import com.selrevan.design.components.layout.InlineNotificationKt;
import com.selrevan.design.components.tooling.StringDescExtKt;
import com.selrevan.design.ext.StringExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$RGLimitEditTextKt {
    public static final ComposableSingletons$RGLimitEditTextKt INSTANCE = new ComposableSingletons$RGLimitEditTextKt();

    /**
     * The integer key identifies this lambda's group, and the same number is passed to
     * traceEventStart so trace events line up with it.
     */
    public static Function3<AnimatedVisibilityScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-911623464, false, new Function3<AnimatedVisibilityScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, Integer num) {
            // The boxed Integer is unboxed and forwarded to the primitive overload, which does all
            // the work.
            invoke(animatedVisibilityScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
            // Fails fast if the AnimatedVisibility receiver scope is null.
            Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-911623464, i, -1, "com.selrevan.acquisition.client.gui.rgLimits.ComposableSingletons$RGLimitEditTextKt.lambda-1.<anonymous> (RGLimitEditText.kt:174)");
            }
            // The string is resolved through the current composer and then turned into an
            // AnnotatedString, the type the notification takes.
            AnnotatedString annotatedString = StringExtensionsKt.toAnnotatedString(StringDescExtKt.sharedString(SharedRes.strings.INSTANCE.getRglimits_limit_decrease(), composer, 8));
            // The value 8 becomes 8 dp through Dp.constructor_impl below.
            float f = 8;
            // Only the top padding is set; the remaining sides use their defaults
            InlineNotificationKt.InformationInlineNotification(annotatedString, PaddingKt.padding_qDBjuR0$default(Modifier.Companion_2, 0.0F, Dp.constructor_impl(f), 0.0F, 0.0F, 13, null), null, true, null, null, null, null, composer, 3120, 244);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Returns the same static instance on every call.
     */
    public final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> getLambda_1$STS_1767_app20Release() {
        return lambda_1;
    }
}
