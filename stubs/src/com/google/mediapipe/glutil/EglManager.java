// Stands in for MediaPipe's com.google.mediapipe.glutil.EglManager (served by no registry): the stand-in graph runs on
// the CPU, so there is no EGL context; its native handle is 0.
package com.google.mediapipe.glutil;

import androidx.annotation.Nullable;

public class EglManager {
  public EglManager(@Nullable Object parentContext) {}

  public long getNativeContext() {
    return 0L;
  }
}
