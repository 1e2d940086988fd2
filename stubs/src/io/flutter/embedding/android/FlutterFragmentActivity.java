// Stands in for the Flutter embedding (io.flutter.embedding.android.FlutterFragmentActivity): a plain androidx
// FragmentActivity that builds an in-process FlutterEngine in onCreate and hands it to configureFlutterEngine.
package io.flutter.embedding.android;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    configureFlutterEngine(flutterEngine);
  }

  public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {}

  /** Public here (protected in Flutter) so the console and tests can reach the engine's Dart side. */
  @Nullable
  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }
}
