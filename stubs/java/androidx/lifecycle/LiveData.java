// Stand-in for androidx.lifecycle LiveData (lifecycle-livedata-core, an AAR).
package androidx.lifecycle;

/** Holds a value. */
public class LiveData<T> {
    private T value;

    public LiveData(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
