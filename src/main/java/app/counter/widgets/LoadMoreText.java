/*
 * Derives a grid footer's state from a GridStateHolder: kind 0 returns the footer message and any
 * other kind a Boolean telling whether more should load now.
 */
package app.counter.widgets;

import kotlin.jvm.functions.Function0;

public final class LoadMoreText implements Function0 {
    public final int kind;
    public final GridStateHolder state;

    public LoadMoreText(GridStateHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object text;
        int ordinal = this.kind;
        GridStateHolder stateHolder = this.state;
        switch (ordinal) {
            case 0:
                // Checks run in priority order: loading, then error, then no more data, then the
                // scroll-down prompt, so a grid that is loading and has an error still shows the
                // loading text.
                if (((Boolean) stateHolder.isLoading.getValue()).booleanValue()) {
                    text = "数据加载中...";
                } else if (stateHolder.hasError()) {
                    text = "加载出错，点击重新加载";
                } else if (!((Boolean) stateHolder.hasMore.getValue()).booleanValue()) {
                    text = "没有更多数据了";
                } else {
                    text = "下滑加载更多";
                }
                return text;
            default:
                // Uses non-short-circuit & so every state is read. Example: more data, not
                // loading, unable to scroll forward and no error gives true; any error gives
                // false.
                boolean canLoad = ((Boolean) stateHolder.hasMore.getValue()).booleanValue()
                        & !((Boolean) stateHolder.isLoading.getValue()).booleanValue()
                        & !stateHolder.gridState.getCanScrollForward();
                return !stateHolder.hasError() & canLoad;
        }
    }
}
