package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T t) {
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        assertMainThread("setValue");
        // Bumping the version lets observers that already saw an older value receive this one.
        mVersion++;
        mData = t;
        dispatchingValue((ObserverWrapper) null);
    }

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
