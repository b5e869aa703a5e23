package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each value set is handed on once, so the observer of a re-created
 * activity (a rotation keeps the view model) does not get the last event again.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
    }

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }
}
