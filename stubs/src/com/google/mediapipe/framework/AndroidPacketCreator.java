// Stands in for MediaPipe's com.google.mediapipe.framework.AndroidPacketCreator (served by no registry): packets hold
// the Java value.
package com.google.mediapipe.framework;

import android.graphics.Bitmap;

public class AndroidPacketCreator {
  public AndroidPacketCreator(Graph context) {}

  public Packet createInt32(int value) {
    return new Packet(value);
  }

  public Packet createBool(boolean value) {
    return new Packet(value);
  }

  /** The graph reads the frame before the caller gets control back, so the packet holds the bitmap itself. */
  public Packet createRgbaImageFrame(Bitmap bitmap) {
    return new Packet(bitmap);
  }
}
