// Stands in for MediaPipe's com.google.mediapipe.framework.PacketCallback (served by no registry).
package com.google.mediapipe.framework;

public interface PacketCallback {
  void process(Packet packet);
}
