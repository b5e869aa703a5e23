package app

// Was nested in CheckInMultipleFragmentArgs.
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
