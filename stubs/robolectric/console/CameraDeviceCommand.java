/*
 * Part of the console stand-in (see Console): "device camera frame <image file>" shows the picture in the image file
 * to the stand-in back camera as its next frame (unnamed.CameraFrames); what the app detects in it reaches Dart as an
 * event of the camera's event channel. Prints "camera frame analysed", or "camera frame dropped" when no analyzer
 * took it (the camera is not initialized, or is disposed).
 */
package console;

import java.io.File;

import unnamed.CameraFrames;

public class CameraDeviceCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        String[] words = args.split("\\s+", 2);
        if (!words[0].equals("frame") || words.length < 2) {
            return "error usage: device camera frame <image file>";
        }
        return CameraFrames.show(new File(words[1])) ? "camera frame analysed" : "camera frame dropped";
    }
}
