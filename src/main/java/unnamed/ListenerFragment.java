/*
 * Fragment base that keeps sinks in insertion order without duplicates; addListener returns false
 * when the sink is already held.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {

    public final LinkedHashSet<Sink<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(Sink<S> sink) {
        return listeners.add(sink);
    }


    public void clearListeners() {
        listeners.clear();
    }
}
