// Stands in for MediaPipe's com.google.mediapipe.framework.PacketGetter (served by no registry): a vector of protos is
// the packet's list of messages.
package com.google.mediapipe.framework;

import java.util.ArrayList;
import java.util.List;

public final class PacketGetter {
  private PacketGetter() {}

  public static <T> List<T> getProtoVector(Packet packet, T defaultInstance) {
    List<T> messages = new ArrayList<>();
    for (Object message : (List<?>) packet.get()) {
      @SuppressWarnings("unchecked")
      T typed = (T) defaultInstance.getClass().cast(message);
      messages.add(typed);
    }
    return messages;
  }
}
