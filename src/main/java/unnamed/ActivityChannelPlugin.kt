package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import ru.gallatro.aske.VideoRecorderActivity

/**
 * The activity channel, in the Pigeon style of the other channels: the Flutter side sends
 * [maxFileSizeBytes] on dev.flutter.pigeon.crpt_business.ActivityChannel.recordVideo, the video
 * recorder opens for a result, and the reply is [videoPath], [null] when cancelled, or the Pigeon
 * error list [errorCode, errorMessage, null].
 */
class ActivityChannelPlugin(activity: HostActivity) {
    private var pending: BasicMessageChannel.Reply<Any?>? = null

    // Registered here, while the host is being created, as the activity-result API requires.
    private val recorder = activity.registerForActivityResult(RecordVideo) { onRecorderResult(it) }

    fun attach(messenger: BinaryMessenger) {
        BasicMessageChannel<Any?>(messenger, "$CHANNEL.recordVideo", StandardMessageCodec.INSTANCE)
            .setMessageHandler { message, reply ->
                // One recorder at a time: the reply of the open one is still owed.
                if (pending != null) {
                    reply.reply(listOf("ALREADY_ACTIVE", "Video recorder is already open", null))
                    return@setMessageHandler
                }
                pending = reply
                recorder.launch(((message as List<*>)[0] as Number).toLong())
            }
    }

    private fun onRecorderResult(result: ActivityResult) {
        val reply = pending ?: return
        pending = null
        val data = result.data
        reply.reply(
            when (result.resultCode) {
                Activity.RESULT_OK -> listOf(data?.getStringExtra(VideoRecorderActivity.EXTRA_VIDEO_PATH))
                Activity.RESULT_FIRST_USER -> listOf(
                    data?.getStringExtra(VideoRecorderActivity.EXTRA_ERROR_CODE),
                    data?.getStringExtra(VideoRecorderActivity.EXTRA_ERROR_MESSAGE),
                    null,
                )
                else -> listOf(null)
            }
        )
    }

    private object RecordVideo : ActivityResultContract<Long, ActivityResult>() {
        override fun createIntent(context: Context, input: Long): Intent =
            Intent(context, VideoRecorderActivity::class.java)
                .putExtra(VideoRecorderActivity.EXTRA_MAX_FILE_SIZE_BYTES, input)

        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }

    private companion object {
        const val CHANNEL = "dev.flutter.pigeon.crpt_business.ActivityChannel"
    }
}
