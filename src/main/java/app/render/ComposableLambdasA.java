/*
 * Holds six composable lambdas, each created once when the class is initialised and shared through
 * a public static final field. Each one passes a ComposableLambda2 or ContentLambda, built with
 * its own int argument, to composableLambdaInstance with tracking set to false.
 */
package app.render;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.ui2.ComposableLambda2;

import content.ContentLambda;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and callers read
 * the fields.
 */
public abstract class ComposableLambdasA {

    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(
        -334306435, false, new ComposableLambda2(7));

    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(
        240383536, false, new ComposableLambda2(8));

    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(
        -1162164631, false, new ComposableLambda2(9));

    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(
        1706570592, false, new ComposableLambda2(10));

    /**
     * From here on the wrapped block is a ContentLambda rather than a ComposableLambda2.
     */
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(
        99458013, false, new ContentLambda(18));
    
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(
        1804144082, false, new ContentLambda(19));
}
