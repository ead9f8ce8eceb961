/*
 * Holds one shared composable lambda, built once at class load around ComposableLambdaSwitch2
 * created with argument 11.
 */
package app.counter.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.account.ComposableLambdaSwitch2;

public abstract class ItemContent {
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-1530708943, false, new ComposableLambdaSwitch2(11));
}
