/*
 * Records a failed extension request with its metadata, frame number and reason; unwrapAs always
 * returns null.
 */
package unnamed

public data class ExtensionRequestFailure(
  public val requestMetadata: RequestMetadata,
  val wasImageCaptured: Boolean,
  public val frameNumber: FrameNumber,
  override val reason: Int
) : ExtensionResult {
  public override val isImageCaptured: Boolean
    get() = this.wasImageCaptured

  public override fun <T> unwrapAs(type: TypeKey<T>): T? = null
}
