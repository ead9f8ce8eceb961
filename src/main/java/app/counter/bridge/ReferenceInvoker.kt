/*
 * Runs a one-argument call against the bound receiver, picking the action by caseIndex. Some cases
 * forward to one method, some resume a Continuation held as receiver with arg as a successful
 * result, and cases 6 to 10 edit picker or selection state directly. Each case casts receiver and
 * arg to the types it expects, so a mismatched pairing throws. Any caseIndex outside 0 to 12 falls
 * to the last branch.
 */
package app.counter.bridge

import app.counter.auth.RepoResult
import app.counter.widgets.BgPicker
import app.counter.widgets.DatePickerState2
import app.counter.widgets.SelectionState
import com.mimetra.app.counter.data.model.Category
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Bound function reference whose target is selected by [caseIndex]. */
class ReferenceInvoker(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val caseIndex: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> { override fun invoke(arg: Any?): Any? { return when (caseIndex) { 0 -> { ((receiver as CategoryList).deleteCategory(arg as Category)); }
 1 -> { ((receiver as DatePickerState2).setLunar((arg as Boolean))); }
 2 -> { ((receiver as Continuation<Any?>).resumeWith(Result.success(arg as RepoResult<*>))); }
 3 -> { ((receiver as Continuation<Any?>).resumeWith(Result.success(arg as RepoResult<*>))); }
 // Starts loadMore on the receiver with arg as its continuation, returning its value or the
 // suspension marker.
 4 -> { (((receiver as BgPicker)::loadMore).startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)); }
 5 -> { ((receiver as DatePickerState2).setLunar((arg as Boolean))); }
 // The year comes from the shared years list at index arg; in lunar mode a month missing from
 // yearOptions is replaced by its absolute value, e.g. -5 becomes 5.
 6 -> { val state = (receiver as DatePickerState2); val month = state.displayMonth; val day = state.displayDay; state.displayYear.intValue = DatePickerState2.years.get(arg as Int); if (state.isLunar()) { if (!state.yearOptions.value.contains(month.intValue)) { state.displayMonth.intValue = Math.abs((month.intValue)); } }
 // A day the new options lack becomes the last day option, e.g. 30 against options ending at 29
 // becomes 29.
 if (!state.dayOptions.contains(day.intValue)) { day.intValue = (state.dayOptions.last() as Number).toInt(); }
; }
 // The month comes from yearOptions at index arg, with the same fallback to the last day option.
 7 -> { val state = (receiver as DatePickerState2); state.displayMonth.intValue = state.yearOptions.value.get(arg as Int); if (state.dayOptions.lastIndexOf(state.displayDay.intValue) < 0) { state.displayDay.intValue = (state.dayOptions.last() as Number).toInt(); }
; }
 8 -> { val state = (receiver as DatePickerState2); state.displayDay.intValue = state.dayOptions.get(arg as Int); }
 // Choosing index 0 also resets the type to 0.
 9 -> { val state = (receiver as SelectionState); state.indexState.intValue = (arg as Int); if (state.indexState.intValue == 0) { state.typeState.intValue = (0); }
; }
 // The reverse link: a type reading 0 resets the index to 0.
 10 -> { val state = (receiver as SelectionState); state.typeState.intValue = (arg as Int); if (state.type == 0) { state.indexState.intValue = (0); }
; }
 11 -> { ((receiver as Continuation<Any?>).resumeWith(Result.success(arg as Boolean))); }
 12 -> { ((receiver as Continuation<Any?>).resumeWith(Result.success(arg))); }
 else -> { ((receiver as z3.f0_2).a(arg as Throwable)); }
 }
; }
}
