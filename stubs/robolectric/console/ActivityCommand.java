/*
 * Part of the console stand-in (see Console): "activity <what>" acts on the screen in front as the
 * user does: "tap record" / "tap close" tap the video recorder's record or close button, "allow" /
 * "deny" answer its camera and microphone request. A screen the host started for a result comes to
 * the front first (with the phone's camera in place, host.VideoCamera); once it finishes, it prints
 * "activity result <json>" and the result goes back to the host. Otherwise it prints the screen.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import host.StartedActivity;
import host.VideoCamera;

import org.robolectric.shadows.ShadowActivity;

import ru.gallatro.aske.R;

public class ActivityCommand implements Console.Command {
    private StartedActivity screen;

    @Override
    public String run(String args) throws Exception {
        if (screen == null) {
            Activity caller = AndroidHost.activity();
            CameraManager cameras = (CameraManager) caller.getSystemService(Context.CAMERA_SERVICE);
            if (cameras.getCameraIdList().length == 0) {
                VideoCamera.install(caller.getApplication());
            }
            screen = StartedActivity.next(caller);
            if (screen == null) {
                return "error no screen started";
            }
        }
        Activity activity = screen.get();
        switch (args) {
            case "tap record":
                activity.findViewById(R.id.video_record_button).performClick();
                break;
            case "tap close":
                activity.findViewById(R.id.video_close).performClick();
                break;
            case "allow":
            case "deny":
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request == null) {
                    return "error no permission request";
                }
                int[] results = new int[request.requestedPermissions.length];
                if (args.equals("allow")) {
                    shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            default:
                return "error unknown action " + args;
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!activity.isFinishing()) {
            return "activity " + activity.getClass().getSimpleName();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("resultCode", shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        Bundle extras = data == null ? null : data.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                result.put(key, extras.get(key));
            }
        }
        Console.println("activity result " + Json.format(result));
        screen.deliverIfFinished();
        screen = null;
        return null;
    }
}
