/*
 * Supplies a new empty TreeSet on each get call; the ConverterFactory argument is ignored.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements Supplier
{
	public TreeSetFactory(ConverterFactory factory)
	{
	}

	@Override
	public Object get()
	{
		return new TreeSet<>();
	}
}
