/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable: layer 0 is a transparent-filled shape whose
 * stroke follows the checkable flag, and layer 1 is the tinted, stroked main shape. A white shape
 * serves as the ripple mask. Callers set the public fields, then call updateInternalBackground to
 * build the tree and hand it to the button. updateShapeAppearance and updateStrokeColor later push
 * changed fields into the existing layers, which getMaterialShapeDrawable finds by walking the
 * tree, and setInset changes the insets and shifts padding to match.
 */
package app.button;

import shape.ReadOnlyProperty;
import shape.ShapeAppearanceModel;
import shape.ShapeAppearanceOverride;
import shape.ShapeAwareDrawable;
import shape.ShapeDrawable;
import shape.ShapeState;

import ripple.RippleUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.dynamicanimation.animation.SpringForce;

import com.google.android.material.button.MaterialButton;

import app.theme.ThemeColors;

public final class ButtonBackgroundHelper {

    /**
     * Shape given to every ShapeDrawable this class builds; after changing it,
     * updateShapeAppearance carries it into the layers already built.
     */
    public ShapeAppearanceModel shapeModel;

    public int cornerRadius;

    public final MaterialButton button;
    /**
     * Applied to the main shape only when non-null, so null leaves that drawable's own default
     * mode in place.
     */
    public PorterDuff.Mode tintMode;
    /**
     * Passed to the main shape as is on each build, null included.
     */
    public ColorStateList backgroundTintList;

    /** The width of the button's stroke. */
    public int strokeWidth;

    /**
     * Stroke colors of the main shape; compared by reference, so a new list with equal colors
     * still triggers a state refresh.
     */
    public ColorStateList strokeColor;
    /**
     * Passed through RippleUtils.sanitizeRippleColor before it reaches the RippleDrawable.
     */
    public ColorStateList rippleColor;
    /**
     * Root of the built background; null until updateInternalBackground first runs, and while it
     * is null the lookups in the other methods return nothing, so they skip their work.
     */
    public RippleDrawable rippleDrawable;
    /**
     * White-tinted shape that bounds the ripple; a new one replaces it on each build.
     */
    public ShapeDrawable rippleMask;

    /**
     * Handed to the main shape only, right after a build.
     */
    public int rippleAlpha;

    /**
     * Chooses the stroke of layer 0: a theme-resolved color when true, transparent when false.
     */
    public boolean checkable = false;

    public boolean isToggled;

    /** The shape appearance to be set to the background's ShapeAppearanceModel when built. */
    public ShapeAppearanceOverride shapeAppearanceOverride;

    /** The spring force applied to the background drawables. */
    public SpringForce springForce;

    /** Whether the background is initialized. */
    public boolean isBackgroundInitialized = false;

    /** The listener handed to the background drawable. */
    public ReadOnlyProperty shapeListener;

    public boolean isRebuildPending = false;

    public boolean shouldDrawShadow = true;

    /** The left inset of the drawable. */
    public int insetLeft;

    /** The top inset of the drawable. */
    public int insetTop;

    /** The right inset of the drawable. */
    public int insetRight;

    /** The bottom inset of the drawable. */
    public int insetBottom;

    /**
     * Stores the button and shape only; no drawable exists until updateInternalBackground is
     * called.
     */
    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeModel) {
        this.button = button;
        this.shapeModel = shapeModel;

    }

    /**
     * Walks layer 0 of rippleDrawable, the InsetDrawable, down to its LayerDrawable and returns
     * layer 0 for true, the transparent stroked shape, or layer 1 for false, the tinted main
     * shape. Returns null before the first build; the casts rely on the tree having the shape
     * updateInternalBackground gives it.
     */
    public final ShapeDrawable getMaterialShapeDrawable(boolean isToggled) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            InsetDrawable drawable = (InsetDrawable) rippleDrawable.getDrawable(0);
            LayerDrawable layerDrawable = (LayerDrawable) drawable.getDrawable();
            return (ShapeDrawable) layerDrawable.getDrawable(isToggled ? 0 : 1);
        }
        return null;
    }

    /**
     * Sets the top and bottom insets of the drawable and shifts the button's top and bottom padding
     * by the change.
     *
     * @param top The top inset of the drawable.
     * @param bottom The bottom inset of the drawable.
     */
    public final void setInset(int top, int bottom) {
        MaterialButton materialButton = button;
        // Padding is read before any rebuild, so the values written back start from the caller's
        // padding rather than from whatever the new background leaves.
        int originalStartPadding = materialButton.getPaddingStart();
        int originalTopPadding = materialButton.getPaddingTop();
        int originalEndPadding = materialButton.getPaddingEnd();
        int originalBottomPadding = materialButton.getPaddingBottom();

        // Old insets are kept so that padding shifts by the difference only.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        // Only a rebuild picks up the new insets; otherwise they are just stored for the next
        // build.
        if (!isBackgroundInitialized) {
            updateInternalBackground();
        }

        // Each edge moves by the new inset minus the old one: top padding 10, old insetTop 4 and
        // new top 6 give 10 + 6 - 4 = 12.
        materialButton.setPaddingRelative(
                originalStartPadding,
                originalTopPadding + top - oldInsetTop,
                originalEndPadding,
                originalBottomPadding + bottom - oldInsetBottom);
    }

    /**
     * Builds a fresh drawable tree on every call, replacing rippleDrawable and rippleMask, and
     * sets it as the button's background. All three shapes share shapeModel and receive the
     * override and spring force when those fields are non-null.
     */
    public final void updateInternalBackground() {
        ShapeDrawable materialShapeDrawable = new ShapeDrawable(shapeModel);
        if (shapeAppearanceOverride != null) {
            materialShapeDrawable.setShapeAppearanceOverride(shapeAppearanceOverride);
        }
        if (springForce != null) {
            materialShapeDrawable.setSpringForce(springForce);
        }
        // The listener goes only to the main shape.
        if (shapeListener != null) {
            materialShapeDrawable.shapeListener = shapeListener;
        }
        materialShapeDrawable.initializeElevation(button.getContext());
        materialShapeDrawable.setTintList(backgroundTintList);
        if (tintMode != null) {
            materialShapeDrawable.setTintMode(tintMode);
        }
        // Stroke width is written straight into the state, so invalidateSelf is needed to redraw.
        materialShapeDrawable.state.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeState shapeState = materialShapeDrawable.state;
        // onStateChange runs only when the stroke color reference changes, so the new color is
        // resolved for the current drawable state.
        if (shapeState.strokeColor != strokeColor) {
            shapeState.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        ShapeDrawable maskDrawable = new ShapeDrawable(shapeModel);
        if (shapeAppearanceOverride != null) {
            maskDrawable.setShapeAppearanceOverride(shapeAppearanceOverride);
        }
        if (springForce != null) {
            maskDrawable.setSpringForce(springForce);
        }
        // Layer 0 is drawn first, beneath the main shape, with a transparent fill, so only its
        // stroke can show.
        maskDrawable.setTint(Color.TRANSPARENT);
        // The color is 0, the same as Color.TRANSPARENT, unless checkable is set, in which case it
        // is resolved from a theme attribute of the button.
        int toggledStrokeColor = checkable ? ThemeColors.resolveColor(button, 2130903346) : 0;
        maskDrawable.state.strokeWidth = strokeWidth;
        maskDrawable.invalidateSelf();
        ColorStateList toggledStrokeColors = ColorStateList.valueOf(toggledStrokeColor);
        ShapeState maskState = maskDrawable.state;
        if (maskState.strokeColor != toggledStrokeColors) {
            maskState.strokeColor = toggledStrokeColors;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        rippleMask = new ShapeDrawable(shapeModel);
        if (shapeAppearanceOverride != null) {
            rippleMask.setShapeAppearanceOverride(shapeAppearanceOverride);
        }
        if (springForce != null) {
            rippleMask.setSpringForce(springForce);
        }
        // White tint makes the whole mask opaque, so the ripple is limited to the shape outline.
        rippleMask.setTint(Color.WHITE);

        ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleColor(rippleColor);
        // Order matters: getMaterialShapeDrawable maps true to index 0 and false to index 1 of
        // this array.
        Drawable[] drawables = new Drawable[]{maskDrawable, materialShapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Insets are read only here, which is why setInset rebuilds to apply them.
        InsetDrawable insetDrawable =
                new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, rippleMask);
        button.setInternalBackground(rippleDrawable);

        // The main shape is looked up through the new tree and receives the ripple alpha and the
        // button's current drawable state, so it matches that state at once instead of waiting for
        // the next state change.
        ShapeDrawable newMaterialShapeDrawable = getMaterialShapeDrawable(false);
        if (newMaterialShapeDrawable != null) {
            newMaterialShapeDrawable.setRippleAlpha(rippleAlpha);
            newMaterialShapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Modifies the ShapeAppearanceModel portion of the background.
     */
    public final void updateShapeAppearance() {
        // Below API 23 an uninitialized background is rebuilt from scratch, and the padding is
        // restored exactly, with no inset shift, unlike setInset.
        if (Build.VERSION.SDK_INT < 23 && !isBackgroundInitialized) {
            MaterialButton materialButton = button;
            int originalStartPadding = materialButton.getPaddingStart();
            int originalTopPadding = materialButton.getPaddingTop();
            int originalEndPadding = materialButton.getPaddingEnd();
            int originalBottomPadding = materialButton.getPaddingBottom();

            updateInternalBackground();

            materialButton.setPaddingRelative(
                    originalStartPadding, originalTopPadding, originalEndPadding, originalBottomPadding);
        } else {
            // Otherwise the existing shapes are changed in place; when an override is set it is
            // applied instead of shapeModel.
            ShapeDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
            if (materialShapeDrawable != null) {
                if (shapeAppearanceOverride != null) {
                    materialShapeDrawable.setShapeAppearanceOverride(shapeAppearanceOverride);
                } else {
                    materialShapeDrawable.setShapeAppearanceModel(shapeModel);
                }
                if (springForce != null) {
                    materialShapeDrawable.setSpringForce(springForce);
                }
            }

            ShapeDrawable toggledMaterialShapeDrawable = getMaterialShapeDrawable(true);
            if (toggledMaterialShapeDrawable != null) {
                if (shapeAppearanceOverride != null) {
                    toggledMaterialShapeDrawable.setShapeAppearanceOverride(shapeAppearanceOverride);
                } else {
                    toggledMaterialShapeDrawable.setShapeAppearanceModel(shapeModel);
                }
                if (springForce != null) {
                    toggledMaterialShapeDrawable.setSpringForce(springForce);
                }
            }

            // This local shadows the field. The mask is taken from the ripple's layer list at
            // index 2 when there are more than two layers, else at index 1; a RippleDrawable built
            // with content and mask, as updateInternalBackground does, holds two layers, so index
            // 1 is the mask there.
            ShapeAwareDrawable rippleMask = null;
            if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
                if (rippleDrawable.getNumberOfLayers() > 2) {
                   rippleMask = (ShapeAwareDrawable) rippleDrawable.getDrawable(2);
                } else {
                    rippleMask = (ShapeAwareDrawable) rippleDrawable.getDrawable(1);
                }
            }

            // The mask always receives shapeModel; the override and spring force are added only
            // when it is a ShapeDrawable.
            if (rippleMask != null) {
                rippleMask.setShapeAppearanceModel(shapeModel);

                if (rippleMask instanceof ShapeDrawable) {
                    if (shapeAppearanceOverride != null) {
                        ((ShapeDrawable) rippleMask).setShapeAppearanceOverride(shapeAppearanceOverride);
                    }
                    if (springForce != null) {
                        ((ShapeDrawable) rippleMask).setSpringForce(springForce);
                    }
                }
            }
        }
    }

    /**
     * Updates the stroke color of the normal state and the checked state of the background.
     */
    public final void updateStrokeColor() {
        // Despite the local names, false returns the main shape (layer 1) and true returns the
        // transparent stroked shape (layer 0).
        ShapeDrawable checkedBackground = getMaterialShapeDrawable(false);
        ShapeDrawable toggledBackground = getMaterialShapeDrawable(true);

        // Nothing is updated before the first build, and the layer 0 shape is updated only when
        // the main shape was found.
        if (checkedBackground != null) {
            checkedBackground.state.strokeWidth = strokeWidth;
            checkedBackground.invalidateSelf();
            ShapeState checkedState = checkedBackground.state;
            // Reference comparison, as in updateInternalBackground, decides whether onStateChange
            // reruns.
            if (checkedState.strokeColor != strokeColor) {
                checkedState.strokeColor = strokeColor;
                checkedBackground.onStateChange(checkedBackground.getState());
            }

            if (toggledBackground != null) {
                // Same choice as in the build: theme color when checkable, transparent otherwise,
                // with the same width as the main stroke.
                int toggledStrokeColor =
                        checkable
                                ? ThemeColors.resolveColor(button, 2130903346)
                                : Color.TRANSPARENT;
                toggledBackground.state.strokeWidth = strokeWidth;
                toggledBackground.invalidateSelf();
                ColorStateList toggledStrokeColors = ColorStateList.valueOf(toggledStrokeColor);
                ShapeState toggledState = toggledBackground.state;
                if (toggledState.strokeColor != toggledStrokeColors) {
                    toggledState.strokeColor = toggledStrokeColors;
                    toggledBackground.onStateChange(toggledBackground.getState());
                }
            }
        }
    }

}
