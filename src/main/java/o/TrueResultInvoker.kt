package o

/** Invokes the given callback with `true`. */
public class TrueResultInvoker(
    private val callback: Callback1<in Boolean, UnitValue>,
) : LambdaBase<UnitValue>(0), Callback0<UnitValue> {
    override fun invoke(): UnitValue {
        // The callback's result is discarded; the caller always gets UnitValue.INSTANCE.
        callback.invoke(true)
        return UnitValue.INSTANCE
    }
}
