package app

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

public data class CheckInMultipleFragmentArgs(
  public val venueItem: SafeEntryQueryResponseVenueItem,
  public val toolbarTitle: String
) : FragmentArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckInMultipleFragmentArgs {
      // Set the class loader before any read, so a Parcelable or Serializable venueItem can be
      // unmarshalled with this app's classes rather than the framework's.
      bundle.setClassLoader(CheckInMultipleFragmentArgs::class.java.classLoader)
      val __venueItem : SafeEntryQueryResponseVenueItem?
      if (bundle.containsKey("venueItem")) {
        // This type check is the only path to a read. Any other type throws
        // UnsupportedOperationException before the bundle is touched.
        if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          // Bundle.get returns Any?, so a value of another type stored under this key fails this
          // cast with ClassCastException.
          __venueItem = bundle.get("venueItem") as SafeEntryQueryResponseVenueItem?
        } else {
          throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__venueItem == null) {
          throw IllegalArgumentException("Argument \"venueItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"venueItem\" is missing and does not have an android:defaultValue")
      }
      val __toolbarTitle : String?
      if (bundle.containsKey("toolbarTitle")) {
        // getString gives null both for a stored null and for a value that is not a String, so
        // either case ends in the exception below.
        __toolbarTitle = bundle.getString("toolbarTitle")
        if (__toolbarTitle == null) {
          throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      // Both values were proven non-null above, so the non-null constructor parameters are
      // satisfied.
      return CheckInMultipleFragmentArgs(__venueItem, __toolbarTitle)
    }
  }

  public open class Default {
    public lateinit var parseSource: ParseSource
    public lateinit var pairedStats: PairedStats
    public lateinit var settableFuture: SettableFuture
    public lateinit var timeLimiter: SimpleTimeLimiter
    public lateinit var adapters: AdapterMap<AdapterKey, ValueAdapter<*>>
    public lateinit var yStats: YStats
    public lateinit var daemonConfig: DaemonConfig
    public lateinit var semaphoreHolder: SemaphoreHolder
    public lateinit var longArrayBuilder: LongArrayBuilder
    public lateinit var lockHolder: LockHolder
    public lateinit var interceptors: Iterable<CallInterceptor>
    public lateinit var xStats: XStats
    public lateinit var striped: Striped
    public lateinit var ipv6Value: Ipv6Value
    public lateinit var byteOrder: ByteOrderSetting
    public lateinit var lockOrdering: LockOrdering
    public lateinit var keysetHandleProvider: KeysetHandleProvider
    public lateinit var ipv4Value: Ipv4Value
    public lateinit var readWriteLock: ReadWriteLockHolder

    /**
     * Leaves every lateinit field unset, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private constructor()

    private constructor(
      parseSource: ParseSource,
      pairedStats: PairedStats,
      settableFuture: SettableFuture,
      timeLimiter: SimpleTimeLimiter,
      adapters: AdapterMap<AdapterKey, ValueAdapter<*>>,
      yStats: YStats,
      daemonConfig: DaemonConfig,
      semaphoreHolder: SemaphoreHolder,
      longArrayBuilder: LongArrayBuilder,
      lockHolder: LockHolder,
      interceptors: Iterable<CallInterceptor>,
      xStats: XStats,
      striped: Striped,
      ipv6Value: Ipv6Value,
      byteOrder: ByteOrderSetting,
      lockOrdering: LockOrdering,
      keysetHandleProvider: KeysetHandleProvider,
      ipv4Value: Ipv4Value
    ) {
      this.parseSource = parseSource
      this.pairedStats = pairedStats
      this.settableFuture = settableFuture
      this.timeLimiter = timeLimiter
      this.adapters = adapters
      this.yStats = yStats
      this.daemonConfig = daemonConfig
      this.semaphoreHolder = semaphoreHolder
      this.longArrayBuilder = longArrayBuilder
      this.lockHolder = lockHolder
      this.interceptors = interceptors
      this.xStats = xStats
      this.striped = striped
      this.ipv6Value = ipv6Value
      this.byteOrder = byteOrder
      this.lockOrdering = lockOrdering
      this.keysetHandleProvider = keysetHandleProvider
      this.ipv4Value = ipv4Value
      // readWriteLock is not a parameter. It is built last, from this, after every other field is
      // assigned, so ReadWriteLockHolder sees a fully set instance.
      readWriteLock = ReadWriteLockHolder(this)
    }

    // Set bits in mask replace the matching argument with its default; executorFactory is not kept.
    public constructor(
      parseSource: ParseSource,
      pairedStats: PairedStats,
      settableFuture: SettableFuture,
      timeLimiter: SimpleTimeLimiter,
      adapters: AdapterMap<AdapterKey, ValueAdapter<*>>,
      yStats: YStats,
      daemonConfig: DaemonConfig,
      semaphoreHolder: SemaphoreHolder,
      longArrayBuilder: LongArrayBuilder,
      lockHolder: LockHolder,
      interceptors: Iterable<CallInterceptor>,
      xStats: XStats,
      striped: Striped,
      ipv6Value: Ipv6Value,
      byteOrder: ByteOrderSetting,
      lockOrdering: LockOrdering,
      keysetHandleProvider: KeysetHandleProvider,
      executorFactory: ExecutorFactory?,
      ipv4Value: Ipv4Value,
      mask: Int
    ) : this(
      parseSource, pairedStats, settableFuture, timeLimiter, adapters, yStats, daemonConfig, semaphoreHolder,
      longArrayBuilder, lockHolder, interceptors, xStats, striped,
      if ((mask and 0x2000) != 0) Ipv6Value.Default else ipv6Value,
      if ((mask and 0x4000) != 0) ByteOrderSetting.Default else byteOrder,
      lockOrdering,
      if ((mask and 0x10000) != 0) KeysetHandleProvider.create() else keysetHandleProvider,
      if ((mask and 0x40000) != 0) Ipv4Value.Standard else ipv4Value
    )

    public open fun newEntry(
      sample: CovarianceSample,
      map: AtomicLongMap,
      guardedBy: GuardedBy,
      array: AtomicDoubleArray,
      compareAndSet: CompareAndSetOp,
      take: UninterruptibleTake
    ): CallbackSet.Entry {
      // Unchecked narrowing: any CovarianceSample that is not a PopulationCovariance throws
      // ClassCastException here.
      val populationSample = sample as PopulationCovariance
      return CallbackSet.Entry(this, map, populationSample, guardedBy, array, compareAndSet, take, null, ImmutableGraph.empty)
    }
  }
}
