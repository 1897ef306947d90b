/*
 * Writes an array value by passing each element, in index order, to one element builder.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;

import java.io.IOException;
import java.lang.reflect.Array;

public class ArrayParameterBuilder extends ParameterBuilder<Object> {
    public final ParameterBuilder elementBuilder;

    public ArrayParameterBuilder(ParameterBuilder elementBuilder) {
        this.elementBuilder = elementBuilder;
    }

    @Override
    public void build(ParameterWriter parameterWriter, Object obj) throws  IOException {
        // A null array is logged as a warning and nothing is written.
        if (obj == null) {
            Logger.println(5, "ParameterBuilder", "ParameterBuilder.array.build failed, values == null");
            return;
        }

        // Reflection works for primitive and object arrays alike; a non-array value makes
        // Array.getLength throw IllegalArgumentException.
        int length = Array.getLength(obj);

        for (int index = 0; index < length; index++) {
            this.elementBuilder.build(parameterWriter, Array.get(obj, index));
        }

    }
}
