/*
 * Holds three shared composable lambdas, created at class initialisation. Each wraps a
 * ComposableLambda2 built with 11, 12 and 13 in turn, passed to composableLambdaInstance with
 * tracking off.
 */
package app.render;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.ui2.ComposableLambda2;

public abstract class ComposableLambdasB {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(
        105673573, false, new ComposableLambda2(11));

    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(
        -1667746792, false, new ComposableLambda2(12));

    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(
        -1694967537, false, new ComposableLambda2(13));
}
