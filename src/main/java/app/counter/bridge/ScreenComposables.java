/*
 * Holds seven composable lambdas built once in the static initializer. They wrap ComposableLambda2
 * bodies with indices 19 to 25, each under its own fixed key and with tracking turned off.
 */
package app.counter.bridge;

import app.counter.ui.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    /**
     * Being static final, each instance is created a single time and shared by every composition
     * that uses it, so the bodies must not keep per-screen state.
     */
    public static final ComposableLambda contentA = ComposableLambdaKt.composableLambdaInstance(826611233, false, new ComposableLambda2(19));
    public static final ComposableLambda contentB = ComposableLambdaKt.composableLambdaInstance(503612409, false, new ComposableLambda2(20));
    public static final ComposableLambda contentC = ComposableLambdaKt.composableLambdaInstance(-1508115827, false, new ComposableLambda2(21));
    public static final ComposableLambda contentD = ComposableLambdaKt.composableLambdaInstance(555224438, false, new ComposableLambda2(22));
    public static final ComposableLambda contentE = ComposableLambdaKt.composableLambdaInstance(809613845, false, new ComposableLambda2(23));
    public static final ComposableLambda contentF = ComposableLambdaKt.composableLambdaInstance(1064003252, false, new ComposableLambda2(24));
    public static final ComposableLambda contentG = ComposableLambdaKt.composableLambdaInstance(497102081, false, new ComposableLambda2(25));
}
