// Stands in for MediaPipe's com.google.mediapipe.formats.proto.LocationDataProto (served by no registry), written by
// hand: the relative bounding box of a detection, with proto-like getters.
package com.google.mediapipe.formats.proto;

import androidx.annotation.Nullable;

public final class LocationDataProto {
  private LocationDataProto() {}

  public static final class LocationData {
    private static final LocationData DEFAULT_INSTANCE = new LocationData(null);
    @Nullable private final RelativeBoundingBox relativeBoundingBox;

    public LocationData(@Nullable RelativeBoundingBox relativeBoundingBox) {
      this.relativeBoundingBox = relativeBoundingBox;
    }

    public static LocationData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public boolean hasRelativeBoundingBox() {
      return relativeBoundingBox != null;
    }

    /**
     * When unset, this gives a new all-zero box on each call, where protobuf returns one shared
     * default instance; the values match.
     */
    public RelativeBoundingBox getRelativeBoundingBox() {
      return relativeBoundingBox != null
          ? relativeBoundingBox
          : new RelativeBoundingBox(0f, 0f, 0f, 0f);
    }

    public static final class RelativeBoundingBox {
      private final float xmin;
      private final float ymin;
      private final float width;
      private final float height;

      public RelativeBoundingBox(float xmin, float ymin, float width, float height) {
        this.xmin = xmin;
        this.ymin = ymin;
        this.width = width;
        this.height = height;
      }

      public float getXmin() {
        return xmin;
      }

      public float getYmin() {
        return ymin;
      }

      public float getWidth() {
        return width;
      }

      public float getHeight() {
        return height;
      }
    }
  }
}
