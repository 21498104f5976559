package shape;

/**
 * Something drawn in the shape of a {@link ShapeModel}.
 */
public interface ShapeTarget {

  void setShapeAppearanceModel(ShapeModel shapeAppearanceModel);
}
