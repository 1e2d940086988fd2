// Stands in for MediaPipe's com.google.mediapipe.components.FrameProcessor (served by no registry): feeds each bitmap
// to the stand-in graph (Graph) on the video input stream, at the caller's timestamp.
package com.google.mediapipe.components;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.google.mediapipe.framework.AndroidPacketCreator;
import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import java.util.Map;

public class FrameProcessor {
  private final Graph graph = new Graph();
  private final AndroidPacketCreator packetCreator = new AndroidPacketCreator(graph);
  private String videoInputStream;

  /**
   * The context, native context, graph name and output stream are ignored here, whereas
   * MediaPipe's FrameProcessor loads the named graph from the app's assets.
   */
  public FrameProcessor(
      Context context,
      long parentNativeContext,
      String graphName,
      String inputStream,
      @Nullable String outputStream) {
    videoInputStream = inputStream;
  }

  public void setVideoInputStreamCpu(String inputStream) {
    videoInputStream = inputStream;
  }

  public void setInputSidePackets(Map<String, Packet> inputSidePackets) {
    graph.setInputSidePackets(inputSidePackets);
  }

  public Graph getGraph() {
    return graph;
  }

  public void addPacketCallback(String outputStream, PacketCallback callback) {
    graph.addPacketCallback(outputStream, callback);
  }

  public void onNewFrame(Bitmap bitmap, long timestamp) {
    graph.addConsumablePacketToInputStream(
        videoInputStream, packetCreator.createRgbaImageFrame(bitmap), timestamp);
  }
}
