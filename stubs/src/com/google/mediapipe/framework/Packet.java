// Stands in for MediaPipe's com.google.mediapipe.framework.Packet (served by no registry): holds its value in Java
// instead of a native handle.
package com.google.mediapipe.framework;

public class Packet {
  private final Object value;

  Packet(Object value) {
    this.value = value;
  }

  Object get() {
    return value;
  }
}
