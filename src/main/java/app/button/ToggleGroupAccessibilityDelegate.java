/*
 * For each button in a MaterialButtonToggleGroup, gives accessibility services a single-row
 * collection position, computed by scanning the group's children each time node info is built.
 */
package app.button;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Exposes each button's position among the visible buttons of the toggle group through
 * {@link androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat}.
 */
public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        toggleGroup = materialButtonToggleGroup;
    }

    /**
     * Counts the MaterialButton children that are not GONE ahead of host, and the count at the
     * point host is met becomes its index: for children button, gone button, host the index is 1.
     * If host is not a MaterialButton or is not found among the children, the index stays -1.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(
            //view在 MaterialButtonToggleGroup 的index ,这样才能确定 是第几个元素.
            View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int groupConstant = MaterialButtonToggleGroup.G;

        int materialButtonCount = 0;
        int viewIndexInGroup = -1;
        if (host instanceof MaterialButton) {
            ViewGroup group = toggleGroup;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) == host) {
                    viewIndexInGroup = materialButtonCount;
                    break;
                }

                if (group.getChildAt(i) instanceof MaterialButton
                        && group.getChildAt(i).getVisibility() != View.GONE) {
                    materialButtonCount++;
                }
            }
        }

        // Row 0 with row span 1, the computed index as column with column span 1, heading false,
        // and the final selected flag read from the host.
        info.setCollectionItemInfo(
                //row,  index,  selected
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0,1, viewIndexInGroup,1,
                        false, ((MaterialButton) host).B));
    }
}
