/*
 * Stand-in for Material Components' theme colour helper: the served library also holds the MaterialButton
 * that a stand-in here replaces, so it stays out of the build.
 */
package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {

  /** The colour that the view's theme gives the attribute. */
  public static int getColor(View view, int attr) {
    TypedValue value = new TypedValue();
    view.getContext().getTheme().resolveAttribute(attr, value, true);
    return value.data;
  }
}
