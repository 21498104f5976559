package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colours for a RippleDrawable.
 */
public final class RippleColors {

  /** The ripple colour, or transparent where there is none: never null. */
  public static ColorStateList sanitize(ColorStateList rippleColor) {
    return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
  }
}
