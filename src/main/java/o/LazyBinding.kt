package o

import androidx.databinding.ViewDataBinding

/** Holds an activity's binding, made (and set as its content) on the first get. */
class LazyBinding(create: () -> ViewDataBinding) {
    private val binding by lazy(create)

    fun get(): ViewDataBinding = binding
}
