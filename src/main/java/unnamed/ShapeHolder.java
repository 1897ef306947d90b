/*
 * A path listener holding a ShadowDrawable fixed at construction, with no methods of its own.
 */
package unnamed;

public class ShapeHolder implements ShapePathBuilder.PathListener {

   public final ShadowDrawable shapeDrawable;

   public ShapeHolder(ShadowDrawable shadowDrawable) {
      this.shapeDrawable = shadowDrawable;
   }
}
