package o

/**
 * A [FactoryProvider.Factory] that holds optional [ExtrasProvider.Extras] and an optional
 * [delegate] factory.
 */
class ExtrasDelegate(
   private  val extras: ExtrasProvider.Extras? = null,
   public  val delegate: FactoryProvider.Factory? = null
) : FactoryProvider.Factory
