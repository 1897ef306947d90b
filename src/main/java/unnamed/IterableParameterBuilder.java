/*
 * Writes a collection parameter by passing each element, in iteration order, to one element
 * builder with the same writer.
 */
package unnamed;

import android.util.Log;

import com.huawei.hms.framework.common.Logger;

import java.io.IOException;

public class IterableParameterBuilder extends ParameterBuilder {

    public final ParameterBuilder elementBuilder;

    public IterableParameterBuilder(ParameterBuilder builder) {
        elementBuilder = builder;
    }

    @Override
    public void build(ParameterWriter writer, Object value) throws IOException {
        // A value that is not Iterable throws ClassCastException here; null only logs a warning
        // and writes nothing.
        Iterable values = (Iterable) value;
        if (values == null) {
            Logger.println(Log.WARN, "ParameterBuilder", "ParameterBuilder.iterable.build failed, values == null");
            return;
        }

        for (Object object : values) {
            elementBuilder.build(writer, object);
        }
    }
}
