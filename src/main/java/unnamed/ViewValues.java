/*
 * Holds a view with a map of named values and a list of AnimationHost entries. Two instances are
 * equal when they refer to the same view object and have equal value maps; factories play no part
 * in equals or hashCode.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewValues
{
    public View view;
    public final Map<String, Object> values = new HashMap<String, Object>();
    public final ArrayList<AnimationHost> factories = new ArrayList();

    @Deprecated
    public ViewValues() {}

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ViewValues)) {
            return false;
        }
        ViewValues paramTransitionValues = (ViewValues)obj;
        // The view is compared by reference, while the maps are compared entry by entry.
        return (this.view == paramTransitionValues.view) && (this.values.equals(paramTransitionValues.values));
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields equals uses, so equal instances hash alike.
        return 31 * this.view.hashCode() + this.values.hashCode();
    }

    @Override
    public String toString()
    {
        // The header shows the hash in hex, then one line for the view and one line for each value
        // entry.
        StringBuilder localStringBuilder = StringUtils2.newBuilder("TransitionValues@");
        localStringBuilder.append(Integer.toHexString(hashCode()));
        localStringBuilder.append(":\n");

        // line 1
        localStringBuilder.append("    view = ");
        localStringBuilder.append(this.view);
        localStringBuilder.append("\n");

        // line 2
        localStringBuilder.append("    values:");

        for (final String key : this.values.keySet()) {
            // Each entry is written as key and value, indented by four spaces and ending in a
            // newline.
            localStringBuilder.append("    ").append(key).append(": ").append(this.values.get(key)).append("\n");
        }

        return localStringBuilder.toString();
    }

    public ViewValues(View view)
    {
        this.view = view;
    }
}
