package unnamed;

/**
 * Consumer that applies the mapper to each accepted value and delivers the mapped result to the
 * target sink on the calling thread.
 */
public final class MappingConsumer implements Consumer2 {
    public final ResultSink target;
    public final Function mapper;

    public MappingConsumer(ResultSink target, Function mapper) {
        this.target = target;
        this.mapper = mapper;
    }

    @Override
    public void accept(Object value) {
        target.deliver(mapper.apply(value));
    }
}
