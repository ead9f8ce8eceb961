/*
 * Adapts a one-argument selection callback into a call of onToggle with the category's id and the
 * Boolean it receives, returning Unit; every kind takes that same path.
 */
package app.counter.ui;

import com.mimetra.app.counter.data.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryToggleHandler implements Function1 {
    public final int kind;
    public final Function2 onToggle;
    public final Category category;

    public CategoryToggleHandler(Function2 function2, Category category, int kind) {
        this.kind = kind;
        this.onToggle = function2;
        this.category = category;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here; null passes the cast and reaches
        // onToggle as null.
        Boolean isSelected = (Boolean) obj;
        switch (this.kind) {
            case 0:
                // The id is read at each call, not when the handler is built.
                String id = this.category.getId();
                this.onToggle.invoke(id, isSelected);
                return Unit.INSTANCE;
            case 1:
                String id2 = this.category.getId();
                this.onToggle.invoke(id2, isSelected);
                return Unit.INSTANCE;
            default:
                String id3 = this.category.getId();
                this.onToggle.invoke(id3, isSelected);
                return Unit.INSTANCE;
        }
    }
}
