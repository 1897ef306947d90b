/*
 * Lock-guarded container of Disposable items: shouldStart adds an item, onFinished removes it,
 * onRejected removes and disposes it, and dispose disposes everything at once. The volatile
 * disposed flag gives a lock-free fast path, and each change rechecks it under the instance lock,
 * so no item can be added after disposal begins and be left undisposed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, TaskLifecycleHook {
    /**
     * Created lazily on the first add and set to null by dispose; null means nothing is held.
     */
    public List<Disposable> disposables;
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    @Override
    public boolean onRejected(Disposable disposable) {
        // Only an item still held is disposed; an unknown or already removed item returns false
        // untouched.
        if (this.onFinished(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            List<Disposable> list;
            synchronized(this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                // The list is detached under the lock and disposed outside it, so dispose calls
                // that reach back into this container do not run while the lock is held.
                list = this.disposables;
                this.disposables = null;
            }
            this.disposeAll(list);
        }
    }

    private void disposeAll(List<Disposable> list) {
        if (list != null) {
            List<Throwable> list2 = null;
            Iterator iterator = list.iterator();

            // Every item is disposed even when earlier ones throw; each throwable goes through
            // ArrayUtil.rethrowFatal and is then collected for after the loop.
            while(iterator.hasNext()) {
                Disposable disposable = (Disposable)iterator.next();

                try {
                    disposable.dispose();
                } catch (Throwable e) {
                    ArrayUtil.rethrowFatal(e);
                    if (list2 == null) {
                        list2 = new ArrayList();
                    }

                    list2.add(e);
                }
            }

            if (list2 != null) {
                // A single failure is passed to ExceptionHelper.wrapOrThrow; two or more are
                // bundled into one CompositeException.
                if (list2.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable)list2.get(0));
                }

                throw new CompositeException(list2);
            }
        }

    }

    @Override
    public boolean onFinished(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        } else {
            synchronized(this) {
                if (this.disposed) {
                    return false;
                } else {
                    List<Disposable> list = this.disposables;
                    // Removal here does not dispose the item.
                    return list != null && list.remove(disposable);
                }
            }
        }
    }

    @Override
    public boolean shouldStart(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized(this) {
                if (!this.disposed) {
                    List<Disposable> list = this.disposables;
                    if (list == null) {
                        list = new LinkedList();
                        this.disposables = list;
                    }

                    list.add(disposable);
                    return true;
                }
            }
        }

        // An item offered after disposal is disposed at once instead of kept, and false tells the
        // caller it was not added.
        disposable.dispose();
        return false;
    }
}
