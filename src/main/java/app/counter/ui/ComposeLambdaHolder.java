/*
 * Holds seven composable lambdas that are created once when the class loads. Four wrap
 * ComposableLambda2 bodies numbered 0 to 3 and three wrap ComposeLambdas.at bodies numbered 0 to
 * 2, each under its own fixed group key with false as the tracked flag.
 */
package app.counter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {

    /**
     * The numbers passed to ComposableLambda2 here and in CategoryLambdaHolder run from 0 to 7
     * without repeats, so no two fields in either holder share a number.
     */
    public static final ComposableLambda bgMarketTabLambda = ComposableLambdaKt.composableLambdaInstance(1362603295, false, new ComposableLambda2(0));
    public static final ComposableLambda bgMineTabLambda = ComposableLambdaKt.composableLambdaInstance(645008918, false, new ComposableLambda2(1));
    public static final ComposableLambda bgPickerTabLambda = ComposableLambdaKt.composableLambdaInstance(-231265053, false, new ComposableLambda2(2));
    public static final ComposableLambda bgPickerAltLambda = ComposableLambdaKt.composableLambdaInstance(-158890022, false, new ComposableLambda2(3));
    public static final ComposableLambda previewLambdaE = ComposableLambdaKt.composableLambdaInstance(-601425200, false, ComposeLambdas.at(0));
    public static final ComposableLambda previewLambdaF = ComposableLambdaKt.composableLambdaInstance(486807175, false, ComposeLambdas.at(1));
    public static final ComposableLambda previewLambdaG = ComposableLambdaKt.composableLambdaInstance(650896236, false, ComposeLambdas.at(2));
}
