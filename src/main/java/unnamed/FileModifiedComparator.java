/*
 * Orders File objects by last-modified time, oldest first, with equal times comparing as 0. The
 * FileCache passed to the constructor is not kept.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator
{

    @Override
    public int compare(Object obj, Object obj1)
    {
        // Arguments that are not Files throw ClassCastException.
        obj = (File)obj;
        obj1 = (File)obj1;
        if (((File) (obj)).lastModified() < ((File) (obj1)).lastModified()) {
            return -1;
        }
        return ((File) (obj)).lastModified() == ((File) (obj1)).lastModified() ? 0 : 1;
    }

    public FileModifiedComparator(FileCache cache)
    {
    }

}
