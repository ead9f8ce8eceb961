/*
 * Holds one shared composable lambda, created once at class load with a fixed key and wrapping
 * ComposableLambdaSwitch2(1).
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeFunctions {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(
            -2004646344,
            false,
            new ComposableLambdaSwitch2(1));
}
