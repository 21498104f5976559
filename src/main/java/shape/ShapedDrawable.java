package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the shape of its {@link ShapeModel}, filled with its tint and stroked with its stroke.
 */
public class ShapedDrawable extends Drawable implements ShapeTarget {

  /** What the drawable draws. */
  public static final class State {
    public ShapeModel shapeModel;
    public Context context;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float strokeWidth;
    public ColorStateList strokeColor;
    public float elevation;
  }

  public final State state = new State();

  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ShapedDrawable(ShapeModel shapeModel) {
    state.shapeModel = shapeModel;
    fillPaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  public void initWithContext(Context context) {
    state.context = context;
  }

  @Override
  public void setShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
    state.shapeModel = shapeAppearanceModel;
    invalidateSelf();
  }

  public void setStroke(float strokeWidth, int strokeColor) {
    setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
  }

  public void setStroke(float strokeWidth, ColorStateList strokeColor) {
    state.strokeWidth = strokeWidth;
    state.strokeColor = strokeColor;
    invalidateSelf();
  }

  public void setElevation(float elevation) {
    state.elevation = elevation;
    invalidateSelf();
  }

  @Override
  public void setTintList(ColorStateList tint) {
    state.tintList = tint;
    invalidateSelf();
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    state.tintMode = tintMode;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    RectF rect = new RectF(getBounds());
    float half = state.strokeWidth / 2;
    rect.inset(half, half);
    float corner = state.shapeModel.cornerSize;
    fillPaint.setColorFilter(state.tintList == null ? null
      : new PorterDuffColorFilter(state.tintList.getColorForState(getState(), Color.TRANSPARENT), state.tintMode));
    canvas.drawRoundRect(rect, corner, corner, fillPaint);
    if (state.strokeWidth > 0 && state.strokeColor != null) {
      strokePaint.setStrokeWidth(state.strokeWidth);
      strokePaint.setColor(state.strokeColor.getColorForState(getState(), Color.TRANSPARENT));
      canvas.drawRoundRect(rect, corner, corner, strokePaint);
    }
  }

  @Override
  public boolean isStateful() {
    return (state.tintList != null && state.tintList.isStateful())
      || (state.strokeColor != null && state.strokeColor.isStateful());
  }

  @Override
  protected boolean onStateChange(int[] stateSet) {
    return isStateful();
  }

  @Override
  public void setAlpha(int alpha) {
    // The tint and stroke colours carry the alpha.
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // The tint is the drawable's colour filter.
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
