/*
 * Maps BigInteger values to and from JSON; read turns a JSON null into null and parses any other
 * token's text as a BigInteger.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends TypeAdapter
{
	@Override
	public void write(final JsonWriter out, final Object value) throws IOException
	{
		out.value((BigInteger) value);
	}

	@Override
	public Object read(final JsonReader in) throws IOException
	{
		switch (in.peek())
		{
			case NULL:
				in.nextNull();
				return null;
			default:
				try
				{
					return new BigInteger(in.nextString());
				} catch (final NumberFormatException e)
				{
					// Non-integer text such as "1.5" surfaces as a ServiceException wrapping the
					// parse error.
					throw new ServiceException(e);
				}
		}
	}


}
