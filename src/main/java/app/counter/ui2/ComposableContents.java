/*
 * Holds four shared composable lambdas, each built once during class initialization. Each one is
 * created with its own integer key, tracking turned off (false), and a body chosen by index from
 * ComposableLambda2 or ComposeLambdas.at.
 */
package app.counter.ui2;

import app.counter.ui.ComposableLambda2;
import app.counter.ui.ComposeLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContents {

    /**
     * Because the field is static final, every reader gets this same instance.
     */
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(626400427, false, new ComposableLambda2(26));

    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-1114183775, false, ComposeLambdas.at(11));

    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(-238032977, false, new ComposableLambda2(27));

    public static final ComposableLambda contentFour = ComposableLambdaKt.composableLambdaInstance(-1973186408, false, new ComposableLambda2(28));

}
