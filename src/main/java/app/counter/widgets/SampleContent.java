/*
 * Holds one composable lambda, created once at class load from ComposableLambda2 with argument 9,
 * for reuse.
 */
package app.counter.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.lambdas.ComposableLambda2;

public abstract class SampleContent {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(636859649, false, new ComposableLambda2(9));
}
