/*
 * Holds four composable lambdas as static finals, each built once at class initialization by
 * composableLambdaInstance with its own integer key, tracked set to false and a
 * ComposableLambdaSwitch or ComposableLambdaSwitch2 instance as its body.
 */
package app.counter.lambdas;

import app.account.ComposableLambdaSwitch;
import app.account.ComposableLambdaSwitch2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetA {
    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(-1884162471, false, new ComposableLambdaSwitch(16));
    public static final ComposableLambda rowContent = ComposableLambdaKt.composableLambdaInstance(-1539990824, false, new ComposableLambdaSwitch2(2));
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(120887037, false, new ComposableLambdaSwitch2(3));
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(1238565126, false, new ComposableLambdaSwitch2(4));
}
