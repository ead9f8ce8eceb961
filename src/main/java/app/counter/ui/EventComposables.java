/*
 * Holds two composable lambda singletons for the event screens, one for the screen and one for its
 * content, each created once at class load with a fixed key.
 */
package app.counter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EventComposables {
    public static final ComposableLambda eventScreenLambda = ComposableLambdaKt.composableLambdaInstance(-1222147666, false, new ComposableLambda2(9));
    public static final ComposableLambda eventContentLambda = ComposableLambdaKt.composableLambdaInstance(-916357304, false, ComposeLambdas.at(7));
}
