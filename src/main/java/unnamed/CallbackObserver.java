/*
 * Adapts four consumer callbacks to a result callback, holding the upstream Disposable in this
 * AtomicReference. onSubscribe stores the Disposable and gives this observer to the onSubscribe
 * consumer; onSuccess forwards values to onNext; onComplete and onError first set the DISPOSED
 * marker so later signals are dropped. A throwing consumer disposes the upstream and is rerouted
 * to onError, and errors arriving after termination go to ArrayUtil.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements ResultCallback4<T>, Disposable, ConsumerIntrospection
{

	public static final long serialVersionUID = -7251123623727029452L;
	public final Consumer<? super T> onNext;
	public final Consumer<? super Throwable> onError;
	public final Action2 onComplete;
	public final Consumer<? super Disposable> onSubscribe;

	public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action2 onComplete, Consumer<? super Disposable> onSubscribe)
	{
		this.onNext = onNext;
		this.onError = onError;
		this.onComplete = onComplete;
		this.onSubscribe = onSubscribe;
	}

	@Override
	public void onSubscribe(Disposable d)
	{
		if (DisposableHelper.setOnce(this, d))
		{
			try
			{
				onSubscribe.accept(this);
			} catch (Throwable ex)
			{
				ArrayUtil.rethrowFatal(ex);
				d.dispose();
				onError(ex);
			}
		}
	}

	@Override
	public void dispose()
	{
		DisposableHelper.dispose(this);
	}

	@Override
	public void onComplete()
	{
		if (!isDisposed())
		{
			// Marked disposed before running the action, so an onSuccess or onError fired from
			// inside it is ignored.
			lazySet(DisposableHelper.DISPOSED);
			try
			{
				onComplete.run();
			} catch (Throwable ex)
			{
				ArrayUtil.rethrowFatal(ex);
				ArrayUtil.onError(ex);
			}
		}
	}

	public boolean isDisposed()
	{
		return get() == DisposableHelper.DISPOSED;
	}


	@Override
	public void onSuccess(T value)
	{
		if (!isDisposed())
		{
			try
			{
				onNext.accept(value);
			} catch (Throwable ex)
			{
				ArrayUtil.rethrowFatal(ex);
				((Disposable) get()).dispose();
				onError(ex);
			}
		}
	}

	@Override
	public void onError(Throwable ex)
	{
		if (!isDisposed())
		{
			lazySet(DisposableHelper.DISPOSED);
			try
			{
				onError.accept(ex);
			} catch (Throwable ex1)
			{
				ArrayUtil.rethrowFatal(ex1);
				// When the error consumer throws too, the original and the new exception are
				// reported together.
				ArrayUtil.onError(new CompositeException(ex, ex1));
			}
		} else
		{
			ArrayUtil.onError(ex);
		}
	}
}
