/*
 * Supplies a new, empty ArrayList on each construct call and ignores the constructor argument.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayListSupplier implements ObjectConstructor {
    public ArrayListSupplier(ConstructorConstructor constructorConstructor) {
    }


    @Override
    public Object construct() {
        return new ArrayList();
    }
}
