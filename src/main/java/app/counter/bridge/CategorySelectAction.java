/*
 * Binds a category and a one-argument handler into a Function0. Kind 0 hands the category object
 * itself to the handler. Every other kind hands over its id string, falling back to a fixed string
 * when that id is missing.
 */
package app.counter.bridge;

import com.mimetra.app.counter.data.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectAction implements Function0 {
    public final Category category;
    public final int kind;
    public final Function1 onSelect;

    public CategorySelectAction(Function1 onSelect, Category category, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.category = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 onSelect = this.onSelect;
                if (onSelect != null) {
                    onSelect.invoke(this.category);
                }
                return Unit.INSTANCE;
            }
            // Kind 1 needs a non-null category and handler, and passes getId() through unchanged,
            // with no fallback.
            case 1: {
                String id = this.category.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            // Accepts a null category but not a null handler; with category null the id is null,
            // so the fixed string below is what the handler receives.
            default: {
                Category category = this.category;
                String id = category != null ? category.getId() : null;
                // Fall back to the "all" filter when no category is given.
                if (id == null) {
                    id = "全部";
                }
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
