package unnamed

object OrientationUtils {
    /**
     * Rotation to record into the video so it plays upright: the sensor's mounting angle turned
     * with the display for a front camera and against it for a back camera, in 0..359.
     */
    fun getOrientationHint(sensorOrientation: Int, frontFacing: Boolean, displayRotationDegrees: Int): Int =
        if (frontFacing) (sensorOrientation + displayRotationDegrees) % 360
        else (sensorOrientation - displayRotationDegrees + 360) % 360
}
