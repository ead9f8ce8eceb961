package app.counter.bridge

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.render.DayEntry
import app.counter.ui.ComposableLambda2
import app.counter.ui2.WidgetCallback
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Lambda selected by [caseIndex]; as an OkHttp callback it resumes the continuation held in [argument]. */
class CallbackInvoker(val caseIndex: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?>, Callback { override fun invoke(arg: Any?): Any? { return when (caseIndex) { 0 -> { val index = (arg as Number).toInt(); ((target as ComposableLambda2).invoke(index, (argument as List<*>).get(index))); }
 1 -> { (((target as kotlin.jvm.functions.Function1<DayEntry, Unit>)).invoke((argument as DayEntry))); }
 // arg is an index into argument. An index out of range throws.
 2 -> { val cb = (target as (Any?) -> Unit); val item = (argument as List<*>).get((arg as Number).toInt()); (cb.invoke(item)); }
 3 -> { val cb = (target as (Any?) -> Unit); val item = (argument as List<*>).get((arg as Number).toInt()); (cb.invoke(item)); }
 4 -> { val cb = (target as (Any?) -> Unit); val item = (argument as List<*>).get((arg as Number).toInt()); (cb.invoke(item)); }
 // Exceptions from cancel are ignored, so cancelling never throws.
 5 -> { try { ((target as Call).cancel()) } catch (e: Throwable) { }
; }
 // Kind 6 was the haze library's blur drawing that the shrinker merged in; the app uses kinds 0 to 5.
 else -> Unit
 }
; }
 /**
  * A cancelled call never resumes the continuation. Only failures of calls still running are
  * delivered.
  */
 override fun onFailure(call: Call, e: IOException) { if (!call.isCanceled()) { return ((argument as CancellableContinuation<Any>).resumeWith(Result.failure(e))); }
; }
 /**
  * The response is passed on unclosed, so the resumed code owns closing its body.
  */
 override fun onResponse(call: Call, response: Response) { return ((argument as CancellableContinuation<Any>).resumeWith(Result.success(response))); }
}
