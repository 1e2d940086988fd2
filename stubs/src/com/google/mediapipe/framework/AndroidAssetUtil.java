// Stands in for MediaPipe's com.google.mediapipe.framework.AndroidAssetUtil (MediaPipe's Android framework is served
// by no registry): the stand-in graph (Graph) loads no model or config from the assets, so there is nothing to register.
package com.google.mediapipe.framework;

import android.content.Context;

public final class AndroidAssetUtil {
  private AndroidAssetUtil() {}

  public static boolean initializeNativeAssetManager(Context androidContext) {
    return true;
  }
}
