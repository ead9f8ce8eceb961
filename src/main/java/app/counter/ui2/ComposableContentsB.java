/*
 * Holds four shared composable lambdas, each built once during class initialization with a fixed
 * key and tracking off. The first body comes from ComposableLambda2 and the rest come from
 * ContentLambdas.
 */
package app.counter.ui2;

import app.counter.ui.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContentsB {

    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(633260275, false, new ComposableLambda2(29));

    /**
     * ContentLambdas indices 0 to 2 are used here, and ComposableContentsC continues at 3.
     */
    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(159234292, false, new ContentLambdas(0));

    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(-314791691, false, new ContentLambdas(1));

    public static final ComposableLambda contentFour = ComposableLambdaKt.composableLambdaInstance(184338836, false, new ContentLambdas(2));

}
