// Stands in for the Flutter tool's generated io.flutter.plugins.GeneratedPluginRegistrant: it registers the pub
// plugins of the Dart app; no Dart app (and so no pub plugin) is in this tree, so there is nothing to register.
package io.flutter.plugins;

import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
  public static void registerWith(@NonNull FlutterEngine flutterEngine) {}
}
