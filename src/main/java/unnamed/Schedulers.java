/*
 * Builds the shared schedulers once, in the static initializer, by passing one supplier at a time
 * to ArrayUtil. For each supplier, if the matching hook field on ArrayUtil is non-null,
 * requireSchedulerResult is called with that hook and the supplier; otherwise
 * requireSchedulerSupplier is called. Only two of the four results are kept, in
 * computationScheduler and ioScheduler. Each supplier returns an instance held in a nested holder
 * class, so that scheduler is only constructed when its holder is first used.
 */
package unnamed;

import java.util.Objects;

public final class Schedulers {
    public static final Scheduler ioScheduler;
    public static final Scheduler computationScheduler;

    static {
        SingleSchedulerSupplier singleSchedulerSupplier = new SingleSchedulerSupplier();
        SchedulerInitHandler scheduler;
        Objects.requireNonNull(singleSchedulerSupplier, "Scheduler Supplier can't be null");
        // The result is discarded; SingleSchedulerSupplier yields
        // NewThreadSchedulerHolder.INSTANCE, and ArrayUtil.computationHandler is the hook checked
        // for it.
        if ((scheduler = ArrayUtil.computationHandler) == null) {
            ArrayUtil.requireSchedulerSupplier(singleSchedulerSupplier);
        } else {
            ArrayUtil.requireSchedulerResult(scheduler, singleSchedulerSupplier);
        }

        IoSchedulerSupplier ioSchedulerSupplier = new IoSchedulerSupplier();
        Objects.requireNonNull(ioSchedulerSupplier, "Scheduler Supplier can't be null");

        // computationScheduler is filled from IoSchedulerSupplier, which yields
        // IoSchedulerHolder.INSTANCE, with ArrayUtil.ioSchedulerHandler as the hook.
        computationScheduler = (scheduler = ArrayUtil.ioSchedulerHandler) == null ? ArrayUtil
            .requireSchedulerSupplier(ioSchedulerSupplier)
            : ArrayUtil.requireSchedulerResult(scheduler, ioSchedulerSupplier);

        ComputationSchedulerSupplier computationSchedulerSupplier = new ComputationSchedulerSupplier();
        Objects.requireNonNull(computationSchedulerSupplier, "Scheduler Supplier can't be null");

        // ioScheduler is filled from ComputationSchedulerSupplier, which yields
        // ComputationSchedulerHolder.INSTANCE, with ArrayUtil.singleHandler as the hook.
        ioScheduler = (scheduler = ArrayUtil.singleHandler) == null ? ArrayUtil
            .requireSchedulerSupplier(computationSchedulerSupplier)
            : ArrayUtil.requireSchedulerResult(scheduler, computationSchedulerSupplier);

        // Reading the field makes sure the trampoline scheduler class is initialized
        TrampolineScheduler trampolineScheduler = TrampolineScheduler.INSTANCE;
        NewThreadSchedulerSupplier newThreadSchedulerSupplier = new NewThreadSchedulerSupplier();
        Objects.requireNonNull(newThreadSchedulerSupplier, "Scheduler Supplier can't be null");

        // The result is discarded; NewThreadSchedulerSupplier yields
        // SingleSchedulerHolder.INSTANCE, with ArrayUtil.newThreadHandler as the hook.
        if ((scheduler = ArrayUtil.newThreadHandler) == null) {
            ArrayUtil.requireSchedulerSupplier(newThreadSchedulerSupplier);
        } else {
            ArrayUtil.requireSchedulerResult(scheduler, newThreadSchedulerSupplier);
        }
    }

    static final class IoSchedulerSupplier implements ThrowingSupplier {
        public IoSchedulerSupplier() {
        }

        @Override
        public Object get() throws Throwable {
            return IoSchedulerHolder.INSTANCE;
        }
    }

    static final class SingleSchedulerSupplier implements ThrowingSupplier {
        public SingleSchedulerSupplier() {
        }

        @Override
        public Object get() throws Throwable {
            return NewThreadSchedulerHolder.INSTANCE;
        }
    }

    static final class NewThreadSchedulerSupplier implements ThrowingSupplier {
        public NewThreadSchedulerSupplier() {
        }

        @Override
        public Object get() throws Throwable {
            return SingleSchedulerHolder.INSTANCE;
        }
    }

    static final class ComputationSchedulerSupplier implements ThrowingSupplier {
        public ComputationSchedulerSupplier() {
        }

        @Override
        public Object get() throws Throwable {
            return ComputationSchedulerHolder.INSTANCE;
        }
    }

    /**
     * Each holder is initialized, and its scheduler constructed, only when a supplier first reads
     * INSTANCE, following Java's class-initialization rules.
     */
    static final class IoSchedulerHolder {
        public static final Scheduler INSTANCE = new Yra();
    }

    static final class NewThreadSchedulerHolder {
        public static final Scheduler INSTANCE = new jsa();
    }

    static final class SingleSchedulerHolder {
        public static final Scheduler INSTANCE = new asa();
    }

    static final class ComputationSchedulerHolder {
        public static final Scheduler INSTANCE = new _ra();
    }
}
