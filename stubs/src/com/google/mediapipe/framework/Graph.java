// Stands in for MediaPipe's com.google.mediapipe.framework.Graph running the app's barcode graph (served by no
// registry): each frame on the input stream is searched for barcodes with ZXing, on the caller's thread, and the
// detections (format, text, raw bytes, box relative to the frame) go out on "all_detections", an empty list when the
// frame holds none. The graph has no tunables, so its side packets change nothing.
package com.google.mediapipe.framework;

import android.graphics.Bitmap;
import com.google.mediapipe.formats.proto.DetectionProto.Detection;
import com.google.mediapipe.formats.proto.LocationDataProto.LocationData;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Graph {
  public static final String DETECTIONS_STREAM = "all_detections";
  private final Map<String, List<PacketCallback>> callbacks = new ConcurrentHashMap<>();

  public void setInputSidePackets(Map<String, Packet> inputSidePackets) {}

  public void addPacketCallback(String streamName, PacketCallback callback) {
    callbacks.computeIfAbsent(streamName, name -> new CopyOnWriteArrayList<>()).add(callback);
  }

  public void addConsumablePacketToInputStream(String streamName, Packet packet, long timestamp) {
    Packet detections = new Packet(detectBarcodes((Bitmap) packet.get()));
    for (PacketCallback callback : callbacks.getOrDefault(DETECTIONS_STREAM, Collections.emptyList())) {
      callback.process(detections);
    }
  }

  private static List<Detection> detectBarcodes(Bitmap frame) {
    int width = frame.getWidth();
    int height = frame.getHeight();
    int[] pixels = new int[width * height];
    frame.getPixels(pixels, 0, width, 0, 0, width, height);
    BinaryBitmap image =
        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    Result[] results;
    try {
      results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image);
    } catch (NotFoundException e) {
      return Collections.emptyList();
    }
    List<Detection> detections = new ArrayList<>();
    for (Result result : results) {
      List<Integer> rawBytes = new ArrayList<>();
      if (result.getRawBytes() != null) {
        for (byte b : result.getRawBytes()) {
          rawBytes.add(b & 0xff);
        }
      }
      detections.add(
          new Detection(
              Collections.emptyList(),
              Collections.singletonList(result.getBarcodeFormat().name()),
              Collections.singletonList(result.getText()),
              rawBytes,
              location(result.getResultPoints(), width, height)));
    }
    return detections;
  }

  /** The box around the points ZXing found (e.g. a QR code's finder patterns), relative to the frame. */
  private static LocationData location(ResultPoint[] points, int width, int height) {
    float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -1f, maxY = -1f;
    for (ResultPoint point : points == null ? new ResultPoint[0] : points) {
      if (point != null) {
        minX = Math.min(minX, point.getX());
        minY = Math.min(minY, point.getY());
        maxX = Math.max(maxX, point.getX());
        maxY = Math.max(maxY, point.getY());
      }
    }
    if (maxX < 0f) {
      return null;
    }
    return new LocationData(
        new LocationData.RelativeBoundingBox(
            minX / width, minY / height, (maxX - minX) / width, (maxY - minY) / height));
  }
}
