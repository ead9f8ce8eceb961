package app.counter.event

import android.content.SharedPreferences
import app.account.PayStatusHandler
import com.alipay.sdk.app.PayTask
import com.mimetra.app.counter.MainActivity

/**
 * taskType picks the action: 0 is payment, 1 is the preference listener call, 2 is Beacon
 * tracking, and any other value is CLS tracking. target and payload are cast to suit each case.
 */
class TaskRunnable(
    private val taskType: Int,
    private val argument: String?,
    private val target: Any?,
    private val payload: Any?
) : Runnable {

    override fun run() {

        when (taskType) {
            0 -> {

                // payV2 blocks until payment ends, so run() should run off the main thread.
                val payTask = PayTask(target as MainActivity?)

                (payTask.payV2(argument, true)).let {

                    val result = it["result"]

                    val resultStatus = it["resultStatus"]

                    // The handler is called only when a result exists. If resultStatus is missing
                    // at that point, it throws NullPointerException.
                    if (result != null)
                        (payload as PayStatusHandler).invoke(resultStatus!!, result)
                }
            }

            // Types 1 and up were SDK tasks (preference listener, Beacon and CLS tracking) that the
            // shrinker merged in; the app uses type 0.
            else -> Unit
        }


    }

}
