// Stand-ins for CameraPipe's request-result types (androidx.camera, served only from Google's own Maven):
// what ExtensionRequestFailure overrides and stores.
package unnamed

public interface ExtensionResult {
  public val reason: Int
  public val isImageCaptured: Boolean

  public fun <T> unwrapAs(type: TypeKey<T>): T?
}

public interface RequestMetadata

@JvmInline
public value class FrameNumber(public val value: Long)

public interface TypeKey<T>
