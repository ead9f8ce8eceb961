/*
 * Holds two shared composable lambdas, created at class initialisation from ComposableLambda2
 * instances built with 14 and 15, untracked.
 */
package app.render;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.ui2.ComposableLambda2;

public abstract class ComposableLambdasC {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(
        837955461, false, new ComposableLambda2(14));

    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(
        -229908689, false, new ComposableLambda2(15));
}
