/*
 * Builds a button's background as a ripple wrapped around an inset pair of shaped drawables, then
 * finds and updates those layers in place. rebuildBackground creates the whole stack from the
 * public style fields and stores it in backgroundLayers. The find and get methods walk that stack
 * by layer index, so they return null until it has been built. The style fields are read only when
 * a rebuild or update method runs, so changing a field takes effect on the next such call.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.dorbevia.iplt20cricket.R;

import ripple.RippleColors;
import shape.ShapeModel;
import shape.ShapeTarget;
import shape.ShapedDrawable;

/**
 * Builds and updates the background drawables of a {@link MaterialButton}.
 */
public class MaterialButtonHelper {

  public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeAppearanceModel) {
    button = materialButton;
    shapeModel = shapeAppearanceModel;
  }

  public final MaterialButton button;
  public ShapeModel shapeModel;
  // Insets of the background, in pixels, from the button's edges.
  public int insetTop;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable maskDrawable;
  public LayerDrawable backgroundLayers;
  public int elevation;

  public boolean checked;

  public boolean backgroundColorChanged = false;
  // Whether the stroke layer is filled with the theme's surface color.
  public boolean shouldDrawSurfaceColorStroke = false;

  // When set, padding updates keep the current background.
  public boolean isBackgroundOverwritten = false;

  /**
   * With the two layers rebuildBackground creates (content, then mask), this returns layer 1,
   * which is the mask; a stack of three or more layers yields layer 2, and fewer than two gives
   * null.
   */
  public ShapeTarget getRippleLayer() {
    if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1) {
      if (backgroundLayers.getNumberOfLayers() > 2) {
        return (ShapeTarget) backgroundLayers.getDrawable(2);
      } else {
        return (ShapeTarget) backgroundLayers.getDrawable(1);
      }
    }
    return null;
  }

  public ShapedDrawable getBackgroundShape() {
    return findShape(false);
  }

  /**
   * Layer 0 of the stack is the InsetDrawable whose inner LayerDrawable holds both shapes; the
   * casts throw if the stack was built any other way.
   */
  public final ShapedDrawable findShape(boolean findStrokeShape) {
    if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 0) {
      LayerDrawable buttonLayers = (LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0))
        .getDrawable();
      // The stroke shape is the first layer, the background shape the second.
      return (ShapedDrawable) buttonLayers.getDrawable(findStrokeShape ? 0 : 1);
    }
    return null;
  }

  public final ShapedDrawable getStrokeShape() {
    return findShape(true);
  }

  /**
   * Stores the model for later rebuilds and pushes it into each layer that already exists,
   * invalidating the shapes so they redraw.
   */
  public void updateShapeAppearance(ShapeModel shapeAppearance) {
    shapeModel = shapeAppearance;

    if (getBackgroundShape() != null) {
      ShapedDrawable backgroundShape = getBackgroundShape();
      backgroundShape.state.shapeModel = shapeAppearance;
      backgroundShape.invalidateSelf();
    }
    if (getStrokeShape() != null) {
      ShapedDrawable strokeShape = getStrokeShape();
      strokeShape.state.shapeModel = shapeAppearance;
      strokeShape.invalidateSelf();
    }
    if (getRippleLayer() != null) {
      getRippleLayer().setShapeAppearanceModel(shapeAppearance);
    }
  }

  /**
   * Padding shifts by exactly the change in inset, so content keeps its distance from the drawn
   * background; for example, insetTop going from 4 to 10 with paddingTop 12 gives paddingTop 18.
   */
  public final void updatePadding(int top, int bottom) {
    int paddingStart = button.getPaddingStart();
    int paddingTop = button.getPaddingTop();
    int paddingEnd = button.getPaddingEnd();
    int paddingBottom = button.getPaddingBottom();
    // The differences must be taken before the fields are overwritten, or both would be zero.
    int insetTopDiff = top - this.insetTop;
    int insetBottomDiff = bottom - this.insetBottom;
    this.insetBottom = bottom;
    this.insetTop = top;
    // An overwritten background is left in place, but the inset fields and the padding still
    // update.
    if (!isBackgroundOverwritten) {
      rebuildBackground();
    }
    button.setPaddingRelative(paddingStart, paddingTop + insetTopDiff, paddingEnd, paddingBottom + insetBottomDiff);
  }

  /**
   * Replaces the whole background, so any layers fetched earlier stop being part of the button's
   * background.
   */
  public final void rebuildBackground() {
    ShapedDrawable buttonBackgroundDrawable =
      new ShapedDrawable(shapeModel);
    buttonBackgroundDrawable.initWithContext(button.getContext());
    buttonBackgroundDrawable.setTintList(backgroundTint);
    if (tintMode != null) {
      buttonBackgroundDrawable.setTintMode(tintMode);
    }

    // Set stroke
    buttonBackgroundDrawable.setStroke(strokeWidth, strokeColor);

    // The stroke shape has a transparent fill and sits beneath the background shape, so only its
    // stroke, in the surface color or transparent, can show.
    ShapedDrawable buttonStrokeDrawable =
      new ShapedDrawable(shapeModel);
    buttonStrokeDrawable.setTint(Color.TRANSPARENT);
    buttonStrokeDrawable.setStroke(strokeWidth,
      shouldDrawSurfaceColorStroke ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

    maskDrawable = new ShapedDrawable(shapeModel);
    // White mask so the ripple is clipped to the button shape.
    maskDrawable.setTint(Color.WHITE);

    ColorStateList sanitizedRippleColor = RippleColors.sanitize(rippleColor);
    LayerDrawable buttonLayers = new LayerDrawable(new Drawable[] {buttonStrokeDrawable, buttonBackgroundDrawable});
    InsetDrawable insetLayers = new InsetDrawable(buttonLayers, insetLeft, insetTop, insetRight, insetBottom);
    // backgroundLayers must be assigned before the getBackgroundShape call below, which reads it
    // to find layer 0.
    button.setInternalBackground(backgroundLayers = new RippleDrawable(sanitizedRippleColor, insetLayers, maskDrawable));

    ShapedDrawable materialShapeDrawable = getBackgroundShape();
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setElevation(elevation);
    }
  }

  /**
   * Refreshes stroke width and colors on the existing shapes without rebuilding; nothing changes
   * when no background has been built, and the stroke shape is touched only when the background
   * shape exists.
   */
  public final void updateStrokes() {
    ShapedDrawable backgroundShapeDrawable = getBackgroundShape();
    ShapedDrawable strokeShapeDrawable = getStrokeShape();

    if (backgroundShapeDrawable != null) {
      backgroundShapeDrawable.setStroke(strokeWidth, strokeColor);

      if (strokeShapeDrawable != null) {
        strokeShapeDrawable.setStroke(strokeWidth,
          shouldDrawSurfaceColorStroke ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }
}
