/*
 * Ten composable lambdas kept as static finals, created once when the class initializes, so every
 * caller gets the same instances. Each passes its own integer key to composableLambdaInstance with
 * tracked set to false. Nine bodies are ComposableLambdaSwitch instances with arguments 18 through
 * 26 in field order, and tooltipContent is the exception.
 */
package app.counter.lambdas;

import app.account.ComposableLambdaSwitch;
import app.account.ComposableLambdaSwitch2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetD {
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(-144641857, false, new ComposableLambdaSwitch(18));
    public static final ComposableLambda subtitleContent = ComposableLambdaKt.composableLambdaInstance(500671208, false, new ComposableLambdaSwitch(19));
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(-438389556, false, new ComposableLambdaSwitch(20));
    public static final ComposableLambda actionContent = ComposableLambdaKt.composableLambdaInstance(-309885821, false, new ComposableLambdaSwitch(21));
    public static final ComposableLambda badgeContent = ComposableLambdaKt.composableLambdaInstance(-1065651644, false, new ComposableLambdaSwitch(22));
    public static final ComposableLambda dividerContent = ComposableLambdaKt.composableLambdaInstance(-1821417467, false, new ComposableLambdaSwitch(23));
    /**
     * The only body in this set built from ComposableLambdaSwitch2.
     */
    public static final ComposableLambda tooltipContent = ComposableLambdaKt.composableLambdaInstance(-277959132, false, new ComposableLambdaSwitch2(7));
    public static final ComposableLambda toolbarContent = ComposableLambdaKt.composableLambdaInstance(-1466420466, false, new ComposableLambdaSwitch(24));
    public static final ComposableLambda footnoteContent = ComposableLambdaKt.composableLambdaInstance(894340431, false, new ComposableLambdaSwitch(25));
    public static final ComposableLambda overlayContent = ComposableLambdaKt.composableLambdaInstance(2141039534, false, new ComposableLambdaSwitch(26));
}
