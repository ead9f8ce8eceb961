/*
 * Wraps two five-value steps behind one Function1. One is a legacy text-input adapter step that
 * receives a method request. The other is a navigation controller step that receives a back stack
 * entry. The constructor only stores values, and invoke casts first through fifth by position.
 */
package androidx.compose.foundation.text.input.internal

import android.os.Bundle
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.E_2

/** Runs one of two one-argument lambda bodies with five captured values, chosen by [id]. */
class a_2 : Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Only id 0 reaches the text-input adapter, and every other id is routed to the
            // navigation branch with a NavBackStackEntry argument.
            0 -> AndroidLegacyPlatformTextInputServiceAdapter.a(first as TextFieldValue?, second as AndroidLegacyPlatformTextInputServiceAdapter?, third as ImeOptions?, fourth as Function1<*, *>?, fifth as Function1<*, *>?, p1 as LegacyTextInputMethodRequest?)
            else -> NavControllerImpl.i(first as C_2?, second as List<*>?, third as E_2?, fourth as NavControllerImpl?, fifth as Bundle?, p1 as NavBackStackEntry?)
        }
    }
}
