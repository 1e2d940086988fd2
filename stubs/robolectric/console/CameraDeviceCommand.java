/*
 * Part of the console stand-in (see Console): "device camera frame <image file>" shows the picture in the image file
 * to the stand-in back camera as its next frame (unnamed.CameraFrames); what the app detects in it reaches Dart as an
 * event of the camera's event channel. Prints "camera frame analysed", or "camera frame dropped" when no analyzer
 * took it (the camera is not initialized, or is disposed). "device camera qr <text>" shows a picture of the QR code of
 * the text (made with ZXing) the same way.
 */
package console;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.CameraFrames;

public class CameraDeviceCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        String[] words = args.split("\\s+", 2);
        if (!(words[0].equals("frame") || words[0].equals("qr")) || words.length < 2) {
            return "error usage: device camera frame <image file> | qr <text>";
        }
        File picture = words[0].equals("qr") ? qrPicture(words[1]) : new File(words[1]);
        return CameraFrames.show(picture) ? "camera frame analysed" : "camera frame dropped";
    }

    private static File qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
