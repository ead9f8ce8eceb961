/*
 * Holds two composable lambda singletons for the background screens. Each is created once at class
 * load from a ComposeLambdas entry, with a fixed key.
 */
package app.counter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BgComposables {
    public static final ComposableLambda bgCardLambda = ComposableLambdaKt.composableLambdaInstance(1530996210, false, ComposeLambdas.at(4));
    public static final ComposableLambda bgPreviewLambda = ComposableLambdaKt.composableLambdaInstance(807613130, false, ComposeLambdas.at(5));
}
