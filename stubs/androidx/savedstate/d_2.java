/*
 * Stand-in for the theme colour helper under the name the app calls.
 */
package androidx.savedstate;

import android.util.TypedValue;
import android.view.View;

public final class d_2 {

  /** The colour that the view's theme gives the attribute. */
  public static int d(View view, int attr) {
    TypedValue value = new TypedValue();
    view.getContext().getTheme().resolveAttribute(attr, value, true);
    return value.data;
  }
}
