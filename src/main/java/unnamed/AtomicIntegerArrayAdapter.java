/*
 * Type adapter that writes an AtomicIntegerArray as a JSON array of numbers. It reads one back by
 * collecting ints into a list and then copying them into a new array of exactly that size.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** Gson将原子整数数组转换为json数组 */
public class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {
  @Override
  public void write(final JsonWriter out, final AtomicIntegerArray value) throws IOException {
    out.beginArray();
    for (int i = 0, length = value.length(); i < length; i++) {
      // Each element is widened to long for the writer.
      out.value((long) value.get(i));
    }
    out.endArray();
  }

  @Override
  public AtomicIntegerArray read(final JsonReader in) throws IOException {
    final List<Integer> intList = new ArrayList<>();
    in.beginArray();
    while (in.hasNext()) {
      try {
        intList.add(in.nextInt());
      } catch (NumberFormatException e) {
        // A NumberFormatException from nextInt is rethrown wrapped in ServiceException, and
        // reading stops.
        throw new ServiceException(e);
      }
    }
    in.endArray();

    int length = intList.size();
    AtomicIntegerArray array = new AtomicIntegerArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i, intList.get(i));
    }
    return array;
  }
}
