/*
 * Holds two composable lambda singletons, one for a background item and one for background
 * editing, each built once at class load with a fixed key.
 */
package app.counter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BgItemComposables {
    public static final ComposableLambda bgItemLambda = ComposableLambdaKt.composableLambdaInstance(-216066982, false, new ComposableLambda2(8));
    public static final ComposableLambda bgEditLambda = ComposableLambdaKt.composableLambdaInstance(1947923380, false, ComposeLambdas.at(6));
}
