/*
 * Holds three composable lambdas that are built once when the class initializes. Each wraps a
 * content body chosen by index from ComposableLambda2 or ComposeLambdas.at, under a fixed key and
 * with tracking turned off.
 */
package app.counter.bridge;

import app.counter.ui.ComposableLambda2;
import app.counter.ui.ComposeLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    public static final ComposableLambda contentA = ComposableLambdaKt.composableLambdaInstance(-1666260447, false, new ComposableLambda2(17));
    public static final ComposableLambda contentB = ComposableLambdaKt.composableLambdaInstance(1802171633, false, ComposeLambdas.at(10));
    public static final ComposableLambda contentC = ComposableLambdaKt.composableLambdaInstance(-153189131, false, new ComposableLambda2(18));
}
