package app.counter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The node updates the compiled-form Java files run by hand after createNode/useNode (what
 * Compose's Layout does inline): set the measure policy and the composition locals, then write the
 * composite key hash when the node is new or the remembered hash differs.
 */
public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** Sets the policy and the locals on the current node; returns the setter of the composite key hash. */
    public static Function2<ComposeUiNode, Integer, Unit> setPolicyAndLocals(ComposeUiNode.Companion node, Composer composer,
            MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        JvmNames.set_impl(composer, policy, node.getSetMeasurePolicy());
        JvmNames.set_impl(localsComposer, locals, node.getSetResolvedCompositionLocals());
        return node.getSetCompositeKeyHash();
    }

    /** Remembers the hash and applies it to the current node through setHash. */
    public static void applyCompositeKeyHash(Function2<ComposeUiNode, Integer, Unit> setHash, int hash, Composer composer, int key) {
        composer.updateRememberedValue(hash);
        composer.apply(hash, setHash);
    }
}
