/*
 * Keeps the paused state of AccountManager.uploadAvatar. On resume, invokeSuspend stores the
 * incoming value, flags label and re-enters uploadAvatar with this object. The activity, file and
 * user fields are public slots that are only filled by code outside this class.
 */
package app.counter.auth;

import com.parse.ParseFile;
import com.parse.ParseUser;
import com.mimetra.app.counter.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AvatarUploadContinuation extends ContinuationImpl {
    public MainActivity activity;
    public int label;
    public final AccountManager owner;
    public Object result;
    public ParseFile file;
    public ParseUser user;

    public AvatarUploadContinuation(AccountManager accountManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so the low bits that hold the resume
        // point survive: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadAvatar(null, null, this);
    }
}
