package app

// Was nested in CheckInWelcomeFragmentArgs.
public open class Parts {
  @JvmField
  public var descriptor: Descriptor? = null

  @JvmField
  public var primary: Payload? = null

  @JvmField
  public var secondary: Payload? = null

  private constructor()

  public constructor(descriptor: Descriptor?, primary: Payload?, secondary: Payload?) {
    this.descriptor = descriptor
    this.primary = primary
    this.secondary = secondary
  }
}
