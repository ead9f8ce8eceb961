/*
 * Adapts one target object to three callback interfaces: activity results go to its login handler,
 * Parse save results are ignored, and OkHttp's listener factory returns the target itself.
 */
package app.button

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.counter.event.MarketLauncher
import app.counter.auth.RepoResult
import com.parse.ParseException
import com.parse.SaveCallback
import okhttp3.Call
import okhttp3.EventListener

class CallbackAdapter(val target: Any) : ActivityResultCallback<ActivityResult>,
    SaveCallback, EventListener.Factory {
    override fun onActivityResult(result: ActivityResult) {
        (target as MarketLauncher).loginHandler
            ?.invoke(RepoResult(result.data, "", result.resultCode, result.resultCode == -1))
        (target).loginHandler = null
    }

    override fun done(e: ParseException?) {
    }

    override fun create(call: Call): EventListener {
        return target as EventListener
    }


}
