package app.button

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import app.counter.event.MarketLauncher
import app.counter.auth.RepoResult
import com.parse.ParseException
import com.parse.SaveCallback
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import okhttp3.Call
import okhttp3.EventListener

/**
 * Each callback casts target to the type it needs, so a target of any other type throws
 * ClassCastException only when that callback fires.
 */
class CallbackAdapter(val target: Any) : ActivityResultCallback<ActivityResult>,
    InputConnectionCompat.OnCommitContentListener, SaveCallback, EventListener.Factory,
    ReadOnlyProperty<Any?, Any?> {
    /**
     * A resultCode of -1 is Activity.RESULT_OK. The handler is cleared after one call, so later
     * results reach no handler.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as MarketLauncher).loginHandler
            ?.invoke(RepoResult(result.data, "", result.resultCode, result.resultCode == -1))
        (target).loginHandler = null
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ) = InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    override fun done(e: ParseException?) {
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
        SavedStateHandleSaverKt.c(target, thisRef, property)

    override fun create(call: Call): EventListener {
        return target as EventListener
    }


}
