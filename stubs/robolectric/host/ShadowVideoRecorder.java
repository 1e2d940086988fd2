/*
 * Stands in for the device's media recorder, whose Robolectric shadow writes nothing: stop leaves
 * the output file holding a video track and, while the microphone gives sound, an audio track,
 * both registered with ShadowMediaExtractor so that MediaExtractor reports them for that path.
 */
package host;

import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaRecorder.class)
public class ShadowVideoRecorder extends ShadowMediaRecorder {
    private static boolean microphone = true;

    /**
     * Whether the microphone gives sound; without it recordings have no audio track.
     */
    public static void setMicrophone(boolean on) {
        microphone = on;
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        DataSource source = DataSource.toDataSource(getOutputPath());
        byte[] frame = new byte[4096];
        byte[] sound = new byte[512];
        ShadowMediaExtractor.addTrack(source,
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, getVideoWidth(), getVideoHeight()), frame);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(frame);
            if (microphone) {
                ShadowMediaExtractor.addTrack(source,
                        MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, getAudioSamplingRate(), getAudioChannels()), sound);
                out.write(sound);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
