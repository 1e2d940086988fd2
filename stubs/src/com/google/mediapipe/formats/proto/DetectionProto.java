// Stands in for the app graph's detection proto, com.google.mediapipe.formats.proto.DetectionProto (MediaPipe's
// detection.proto with barcode fields added; served by no registry), written by hand: the fields the graph fills and
// MediaPipePlugin reads, with proto-like getters.
package com.google.mediapipe.formats.proto;

import androidx.annotation.Nullable;
import com.google.mediapipe.formats.proto.LocationDataProto.LocationData;
import java.util.Collections;
import java.util.List;

public final class DetectionProto {
  private DetectionProto() {}

  public static final class Detection {
    private static final Detection DEFAULT_INSTANCE =
        new Detection(
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            null);
    private final List<String> label;
    private final List<String> barcodeFormat;
    private final List<String> barcodeRawCode;
    private final List<Integer> barcodeRawBytes;
    @Nullable private final LocationData locationData;

    /**
     * Unlike the generated proto, which is built through a builder, this takes the lists as given
     * and keeps them without copying, so later changes to a passed list show through the getters.
     */
    public Detection(
        List<String> label,
        List<String> barcodeFormat,
        List<String> barcodeRawCode,
        List<Integer> barcodeRawBytes,
        @Nullable LocationData locationData) {
      this.label = label;
      this.barcodeFormat = barcodeFormat;
      this.barcodeRawCode = barcodeRawCode;
      this.barcodeRawBytes = barcodeRawBytes;
      this.locationData = locationData;
    }

    public static Detection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public int getLabelCount() {
      return label.size();
    }

    public String getLabel(int index) {
      return label.get(index);
    }

    public int getBarcodeFormatCount() {
      return barcodeFormat.size();
    }

    public String getBarcodeFormat(int index) {
      return barcodeFormat.get(index);
    }

    public int getBarcodeRawCodeCount() {
      return barcodeRawCode.size();
    }

    public String getBarcodeRawCode(int index) {
      return barcodeRawCode.get(index);
    }

    public int getBarcodeRawBytesCount() {
      return barcodeRawBytes.size();
    }

    public int getBarcodeRawBytes(int index) {
      return barcodeRawBytes.get(index);
    }

    public boolean hasLocationData() {
      return locationData != null;
    }

    public LocationData getLocationData() {
      return locationData != null ? locationData : LocationData.getDefaultInstance();
    }
  }
}
