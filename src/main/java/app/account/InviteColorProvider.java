/*
 * Picks the color for an invite reward tier. Given the number of invited users a tier requires, it
 * compares that number with the size of the current user's invite list and returns a boxed theme
 * color. It runs as a Compose call, so it opens a replace group around its work and closes it
 * before returning.
 */
package app.account;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.counter.ui.JvmNames;

import com.mimetra.app.counter.data.model.User;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class InviteColorProvider implements Function3 {
    public final AdFreeScreen viewModel;

    public InviteColorProvider(AdFreeScreen adFreeScreen) {
        this.viewModel = adFreeScreen;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object requiredObject, Object composerObject, Object changedObject) {
        long j;
        int userInviteUsersCount;
        int requiredCount = ((Number) requiredObject).intValue();
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        composer.startReplaceGroup(2072902883);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2072902883, changed, -1, "com.mimetra.app.counter.ui.others.AdFree.inviteColor.<anonymous> (AdFree.kt:116)");
        }
        User user = this.viewModel.getUser();
        List<String> inviteUsers;
        // A null user or a null invite list counts as zero invites, so only tiers requiring zero
        // or fewer are highlighted.
        if (user == null || (inviteUsers = user.getInviteUsers()) == null) {
            userInviteUsersCount = 0;
        } else {
            List<String> list = inviteUsers;
            userInviteUsersCount = list.size();
        }
        // Invited enough users for this tier: highlight it, otherwise show it as not yet reached
        if (userInviteUsersCount >= requiredCount) {
            // Each branch has its own group key, so Compose can tell the two color lookups apart
            // when the comparison flips between recompositions. Example: 3 invites against a
            // requirement of 5 gives outlineVariant, while 3 against 3 gives tertiaryContainer.
            composer.startReplaceGroup(-805152268);
            j = JvmNames.getTertiaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-805150447);
            j = JvmNames.getOutlineVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return ColorBox.box_impl(j);
    }
}
