/*
 * Holds four composable lambda singletons, each created once at class load from a
 * ComposableLambda2 variant, with a fixed key.
 */
package app.counter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscComposables {
    /**
     * The numbers 10 to 13 passed to ComposableLambda2 pick its variant, so each field is bound to
     * different content.
     */
    public static final ComposableLambda miscLambdaOne = ComposableLambdaKt.composableLambdaInstance(-2105786758, false, new ComposableLambda2(10));
    public static final ComposableLambda miscLambdaTwo = ComposableLambdaKt.composableLambdaInstance(1041203228, false, new ComposableLambda2(11));
    public static final ComposableLambda miscLambdaThree = ComposableLambdaKt.composableLambdaInstance(1366852565, false, new ComposableLambda2(12));
    public static final ComposableLambda miscLambdaFour = ComposableLambdaKt.composableLambdaInstance(1314739710, false, new ComposableLambda2(13));
}
