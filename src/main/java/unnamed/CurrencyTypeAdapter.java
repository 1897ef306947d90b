/*
 * Writes a Currency to JSON as its currency code string, and reads one back by looking up the
 * string with Currency.getInstance.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapter
{
  @Override
  public void write(final JsonWriter out, final Object value) throws IOException {
    out.value(((Currency)value).getCurrencyCode());
  }
  
  @Override
  public Object read(final JsonReader in) throws IOException {
    return Currency.getInstance(in.nextString());
  }
}
