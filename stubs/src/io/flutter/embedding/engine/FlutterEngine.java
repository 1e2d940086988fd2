// Stands in for the Flutter embedding (io.flutter.embedding.engine.FlutterEngine): no Dart VM, just the
// in-process message link and the texture registry.
package io.flutter.embedding.engine;

import android.content.Context;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final FlutterRenderer renderer = new FlutterRenderer();

  public FlutterEngine(@NonNull Context context) {}

  @NonNull
  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  @NonNull
  public FlutterRenderer getRenderer() {
    return renderer;
  }
}
