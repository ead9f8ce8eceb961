/*
 * Adapts a Parse get-query callback to a waiting coroutine. done prints any Parse error, then
 * resumes the captured continuation with the fetched ParseObject, or with null when there was an
 * error. The caller therefore sees a failed query only as a null result.
 */
package app.counter.event;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import kotlin.coroutines.Continuation;

public final class ParseGetCallback implements GetCallback<ParseObject> {
    public final Continuation continuation;

    public ParseGetCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void done(ParseObject result, ParseException error) {
        ParseObject parseObject = (ParseObject) result;
        Throwable parseError = (ParseException) error;
        if (parseError != null) {
            parseError.printStackTrace();
        }
        if (parseError != null) {
            parseObject = null;
        }
        this.continuation.resumeWith(parseObject);
    }
}
