package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T t) {
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        // The base class bumps the version, which lets observers that already saw an older value receive this one.
        super.setValue(t);
    }

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
