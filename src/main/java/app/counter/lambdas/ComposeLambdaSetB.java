/*
 * Two shared composable lambdas, created once when the class loads, each with its own key, tracked
 * set to false and a switch instance as its body.
 */
package app.counter.lambdas;

import app.account.ComposableLambdaSwitch;
import app.account.ComposableLambdaSwitch2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetB {
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(1090561429, false, new ComposableLambdaSwitch(17));
    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(129529914, false, new ComposableLambdaSwitch2(5));
}
