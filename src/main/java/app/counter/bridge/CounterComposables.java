/*
 * Holds four composable lambdas that are built once in the static initializer and shared by every
 * use. Each wraps a content body, chosen by index from ComposableLambda2 or ComposeLambdas.at,
 * under a fixed key with tracking turned off.
 */
package app.counter.bridge;

import app.counter.ui.ComposableLambda2;
import app.counter.ui.ComposeLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CounterComposables {
    public static final ComposableLambda contentA = ComposableLambdaKt.composableLambdaInstance(-747506367, false, new ComposableLambda2(15));
    public static final ComposableLambda contentB = ComposableLambdaKt.composableLambdaInstance(1368522913, false, new ComposableLambda2(16));
    public static final ComposableLambda contentC = ComposableLambdaKt.composableLambdaInstance(-1165799653, false, ComposeLambdas.at(8));
    public static final ComposableLambda contentD = ComposableLambdaKt.composableLambdaInstance(1797404032, false, ComposeLambdas.at(9));
}
