/*
 * Holds five composable lambdas that are created once when the class loads, each wrapping a body
 * under a fixed group key with false as the tracked flag.
 */
package app.counter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CategoryLambdaHolder {

    public static final ComposableLambda categoryLambdaA = ComposableLambdaKt.composableLambdaInstance(-305950205, false, ComposeLambdas.at(3));
    public static final ComposableLambda categoryLambdaB = ComposableLambdaKt.composableLambdaInstance(1557408449, false, new ComposableLambda2(4));
    /**
     * Together with categoryLambdaD, this supplies the content of the two fixed tabs in
     * TabContentLambda kind 0.
     */
    public static final ComposableLambda categoryLambdaC = ComposableLambdaKt.composableLambdaInstance(1772855769, false, new ComposableLambda2(5));
    public static final ComposableLambda categoryLambdaD = ComposableLambdaKt.composableLambdaInstance(1759311938, false, new ComposableLambda2(6));
    public static final ComposableLambda categoryLambdaE = ComposableLambdaKt.composableLambdaInstance(66949798, false, new ComposableLambda2(7));

}
