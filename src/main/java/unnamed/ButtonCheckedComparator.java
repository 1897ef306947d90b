/*
 * Orders the buttons of a toggle group: unchecked before checked, then unpressed before pressed,
 * then by position among the group's children.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public class ButtonCheckedComparator implements Comparator {

    public final MaterialButtonToggleGroup group;

    public ButtonCheckedComparator(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.group = materialButtonToggleGroup;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        MaterialButton materialButton1 = (MaterialButton) obj1;
        MaterialButton materialButton2 = (MaterialButton) obj2;

        // Boolean.compareTo ranks false below true, so an unchecked button sorts before a checked
        // one.
        int result = Boolean.valueOf(materialButton1.isChecked()).compareTo(materialButton2.isChecked());

        if (result != 0) {
            return result;
        }

        result  = Boolean.valueOf(materialButton1.isPressed()).compareTo(materialButton2.isPressed());

        if (result != 0) {
            return result;
        }

        // Final tie-break by child index; for example, indices 2 and 0 give a positive result, so
        // the button at index 0 comes first.
        return Integer.valueOf(group.indexOfChild(materialButton1)).compareTo(group.indexOfChild(materialButton2));

    }
}
