package o;

public enum LinearTransformation$LinearTransformationBuilder
{
  FINAL,
  SEALED,
  OPEN,
  ABSTRACT;
  
  /**
   * ALL holds the four constants in declaration order.
   */
  private static final LinearTransformation$LinearTransformationBuilder[] ALL = { FINAL, SEALED, OPEN, ABSTRACT };
  /**
   * A single shared Default instance, built through the byte-taking constructor.
   */
  public static final Default cancelAll = new Default((byte)0);
  
  public static final class Default
  {
    private Default() {}
    
    /**
     * The byte value is ignored; the constructor only delegates to the private no-argument one.
     */
    public Default(byte marker)
    {
      this();
    }
  }
}
