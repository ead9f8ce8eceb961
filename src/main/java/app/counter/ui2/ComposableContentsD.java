/*
 * Holds two shared composable lambdas built once with fixed keys and tracking off, using
 * ContentLambdas index 5 and ComposeLambdas.at index 14.
 */
package app.counter.ui2;

import app.counter.ui.ComposeLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContentsD {

    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(352740796, false, new ContentLambdas(5));

    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(1261423494, false, ComposeLambdas.at(14));
}
