/*
 * Holds five shared composable lambdas, each built once at class load from a DatePickerTextLambda
 * text lambda with a fixed key and tracking turned off.
 */
package app.counter.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1593473580, false, DatePickerTextLambda.textLambdaOne);
    /**
     * The numbering differs from the source lambdas: lambda2 wraps textLambdaFour, lambda3
     * textLambdaFive, lambda4 textLambdaTwo and lambda5 textLambdaThree.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(471982667, false, DatePickerTextLambda.textLambdaFour);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(641234252, false, DatePickerTextLambda.textLambdaFive);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-550096652, false, DatePickerTextLambda.textLambdaTwo);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(2096493675, false, DatePickerTextLambda.textLambdaThree);
}
