/*
 * Carries the suspended state of EventDetail.saveCategoryBackground between suspension and
 * resumption. invokeSuspend stores the resumed value and calls that function again, passing this
 * object as its continuation.
 */
package app.counter.ui2;

import com.mimetra.app.counter.data.model.Category;

public final class CategorySuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public Category category;
    public String name;
    public String title;
    public String description;
    public final EventDetail owner;

    public CategorySuspendContinuation(EventDetail eventDetail, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = eventDetail;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only bit 31 of label and leaves the lower bits as they are, marking this call as a
        // resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return EventDetail.saveCategoryBackground(this.owner, null, null, this);
    }

}
