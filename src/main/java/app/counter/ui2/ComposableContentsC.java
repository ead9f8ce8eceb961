/*
 * Holds four shared composable lambdas, each built once during class initialization with a fixed
 * key and tracking off. The bodies come from ContentLambdas and ComposeLambdas.at.
 */
package app.counter.ui2;

import app.counter.ui.ComposeLambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContentsC {

    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(1902986803, false, new ContentLambdas(3));

    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-1903296813, false, new ContentLambdas(4));

    /**
     * ComposeLambdas.at indices 12 and 13 are used here, after index 11 in ComposableContents.
     */
    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(312391083, false, ComposeLambdas.at(12));

    public static final ComposableLambda contentFour = ComposableLambdaKt.composableLambdaInstance(200804070, false, ComposeLambdas.at(13));


}
