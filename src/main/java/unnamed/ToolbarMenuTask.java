package unnamed;

import androidx.appcompat.widget.Toolbar;

/*
 * toolbar menu task
 */
public class ToolbarMenuTask implements Runnable {

    public final Toolbar toolbar;

    /*
     * create toolbar menu task
     */
    public ToolbarMenuTask(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /*
     * run
     */
    @Override
    public void run() {
        // Only forwards to the toolbar's o(), at whatever time this runnable is run.
        toolbar.o();
    }

}
