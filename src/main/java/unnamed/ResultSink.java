package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Map;

/**
 * {@link qh} which allows to add multiple sources using {@link #addSource(LiveData, Consumer2)}.
 * The sources are observed only while this {@link ResultSink} is active.
 *
 * @param <T> The type of data held by instances of this class.
 */
public class ResultSink<T> extends qh<T> {

    public SourceMap<LiveData<?>, MediatorSource<?>> sources = new SourceMap<>();

    /**
     * Starts to listen the given {@code source}. If this {@code ResultSink} has active
     * observers, the source is observed immediately.
     * <p>
     * If the given source is already added with the same observer,
     * this method does nothing and just returns. If the same source is added twice
     * with a different observer, {@link IllegalArgumentException} is thrown.
     *
     * @param source The {@link LiveData} to listen to
     * @param observer The {@link Consumer2} that receives the events from the source.
     * @param <S> The type of data hold by {@code source} LiveData
     */
    public <S> void addSource(LiveData<S> source, Consumer2<? super S> observer) {
        MediatorSource<S> newSource = new MediatorSource<>(source, observer);
        // A source is stored once; a repeat with the same observer ends below without observing
        // twice.
        MediatorSource<?> existing = sources.putIfAbsent(source, newSource);
        // Observers are compared by identity, not by equals.
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException(
                  "This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // Observes now only when b() is true; otherwise d attaches it later.
        if (b()) {
            newSource.source.a(newSource);
        }
    }

    @Override
    public void d() {
        // d calls a on each source with its wrapper; e mirrors this with b.
        for (Map.Entry<LiveData<?>, MediatorSource<?>> source : sources) {
            MediatorSource value = source.getValue();
            value.source.a(value);
        }
    }

    @Override
    public void e() {
        for (Map.Entry<LiveData<?>, MediatorSource<?>> source : sources) {
            MediatorSource value = source.getValue();
            value.source.b(value);
        }
    }

    static class MediatorSource<V> implements Consumer2<V> {

        /**
         * Starts at -1, so the first value seen from the source is forwarded.
         */
        public int version = -1;
        public final LiveData<V> source;
        public final Consumer2<? super V> observer;

        public MediatorSource(LiveData<V> source, final Consumer2<? super V> observer) {
            this.source = source;
            this.observer = observer;
        }

        public void unplug() {
            source.b(this);
        }

        @Override
        public void onChanged(V v) {
            // Forwards only when g has changed since the last forward, so the same value is not
            // passed on twice.
            if (version != source.g) {
                version = source.g;
                observer.onChanged(v);
            }
        }
    }
}
