/*
 * Holds eleven shared composable lambdas, each created once when the class is initialised. Nine
 * wrap a ComposableLambda2 and two wrap a ContentLambda, each built with its own int argument. All
 * of them are passed to composableLambdaInstance with tracking set to false.
 */
package app.render;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.ui2.ComposableLambda2;

import content.ContentLambda;

public abstract class ComposableLambdasD {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(
        -1259408171, false, new ComposableLambda2(16));

    /**
     * The ComposableLambda2 arguments skip 17 here; lambdaK at the end of the class takes it.
     */
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(
        -930527672, false, new ComposableLambda2(18));

    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(
        709812024, false, new ComposableLambda2(19));

    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(
        1474197231, false, new ComposableLambda2(20));

    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(
        -2127320640, false, new ComposableLambda2(21));

    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(
        -1992544329, false, new ComposableLambda2(22));

    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(
        534718776, false, new ComposableLambda2(23));

    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(
        -783541653, false, new ComposableLambda2(24));

    /**
     * lambdaI and lambdaJ use ContentLambda with 21 and then 20, the reverse of field order.
     */
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(
        -926389201, false, new ContentLambda(21));

    public static final ComposableLambda lambdaJ = ComposableLambdaKt.composableLambdaInstance(
        -1282370029, false, new ContentLambda(20));

    /**
     * Carries the ComposableLambda2 argument 17 that the run from lambdaA to lambdaH leaves out.
     */
    public static final ComposableLambda lambdaK = ComposableLambdaKt.composableLambdaInstance(
        439241153, false, new ComposableLambda2(17));
}
