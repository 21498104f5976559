package viewsupport;

/**
 * Animates the properties of a view; {@link ViewSupport#animators} keeps one a view.
 */
public class PropertyAnimator {
}
