package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Support for views: the property animator of each view that has one.
 */
public final class ViewSupport {

  public static final WeakHashMap<View, PropertyAnimator> animators = new WeakHashMap<>();
}
