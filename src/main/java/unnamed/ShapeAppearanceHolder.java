/*
 * Single-method contract for receiving a ShapeAppearanceModel through a setter.
 */
package unnamed;

public interface ShapeAppearanceHolder {
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
