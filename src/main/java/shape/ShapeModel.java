package shape;

/**
 * The shape of a {@link ShapedDrawable}: a rectangle whose corners are rounded by the corner size, in pixels.
 */
public class ShapeModel {

  public final float cornerSize;

  public ShapeModel(float cornerSize) {
    this.cornerSize = cornerSize;
  }
}
