/*
 * One shared composable lambda, created once on class load with ComposableLambdaSwitch2(6) as its
 * body.
 */
package app.counter.lambdas;

import app.account.ComposableLambdaSwitch2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetC {
    public static final ComposableLambda chipContent = ComposableLambdaKt.composableLambdaInstance(1697580582, false, new ComposableLambdaSwitch2(6));
}
