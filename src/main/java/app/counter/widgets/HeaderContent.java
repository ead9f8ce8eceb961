/*
 * Holds one shared composable lambda, created once at class load around ComposableLambda2 built
 * with argument 10.
 */
package app.counter.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.lambdas.ComposableLambda2;

public abstract class HeaderContent {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-790879163, false, new ComposableLambda2(10));
}
