/*
 * Wraps an Int as one of three support states without boxing; with the constructor private only
 * these three exist, and toString prints Unknown as UNKNOWN.
 */
package unnamed

@JvmInline
public value class FeatureSupport private constructor(private val value: Int) {
  public companion object {
    public val Unknown: FeatureSupport = FeatureSupport(0)
    public val Supported: FeatureSupport = FeatureSupport(1)
    public val Unsupported: FeatureSupport = FeatureSupport(2)
  }

  public override fun toString(): String =
    when (this) {
      Supported -> "SUPPORTED"
      Unsupported -> "UNSUPPORTED"
      else -> "UNKNOWN"
    }
}
