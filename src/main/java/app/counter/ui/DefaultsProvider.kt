/*
 * Packs many small value factories into one Function0 type, where the kind fixed at construction
 * picks what invoke returns. The values range from constants and a stored preference to a fresh
 * HTTP client, a serial descriptor and various library defaults. invoke keeps no state of its own,
 * so each call reruns its branch.
 */
package app.counter.ui

import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.ripple.RippleThemeKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.graphics.Color
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt

import event.prefs

import com.mimetra.app.counter.data.model.BgCategory

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import okhttp3.OkHttpClient

class DefaultsProvider(private val kind: Int) : Function0<Any?> {
    // Builds the serial descriptor of the Unit object (case 7)
    constructor(source: M3.e0_2) : this(7)

    /**
     * The opt-in covers buildSerialDescriptor in case 7; any kind not listed below, negative or
     * above 28, falls to the last branch.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? = when (kind) {
        // One more than the number of BgCategory entries, so four entries give 5.
        0 -> BgCategory.entries.size + 1
        1 -> 2
        2 -> LocalSavedStateRegistryOwnerKt.a()
        // A new client on every call; nothing here keeps it for reuse.
        3 -> OkHttpClient()
        4 -> null
        // -1 comes back when no login type has been stored under that key.
        5 -> prefs.getInt("lastLoginType", -1)
        6 -> 3
        7 -> buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT)
        8 -> N3.A_2.b
        9 -> N3.t_2.b
        10 -> N3.q_2.b_3
        11 -> N3.x.b
        12 -> N3.f_2.b
        13 -> Z2.g_2()
        14 -> Z2.M_2(10)
        15 -> {
            val unspecified = Color.Unspecified
            // The test compares Color.Unspecified with itself, so the copy branch is skipped and
            // Z2.u receives Color.Unspecified with its alpha unchanged.
            val faded = Z2.u(if (unspecified != Color.Unspecified) unspecified.copy(alpha = unspecified.alpha * 0.7f) else unspecified)
            Z2.s(unspecified, faded, Z2.h.a, 16)
        }
        16 -> Z2.M_2(3)
        17 -> TransitionKt.d()
        18 -> ReceiveContentConfigurationKt.a()
        19 -> ContextMenuArea_androidKt.a()
        20 -> TextContextMenuProviderKt.a()
        21 -> TextContextMenuProviderKt.b()
        22 -> PlatformSelectionBehaviors_androidKt.b()
        23 -> SelectionContainerKt.b()
        24 -> SelectionRegistrarKt.a()
        25 -> TextSelectionColorsKt.a()
        26 -> RippleThemeKt.a()
        27 -> PullToRefreshKt.b()
        28 -> CompositionErrorContextKt.a()
        else -> InspectionTablesKt.a()
    }
}
