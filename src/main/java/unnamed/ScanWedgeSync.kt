/*
 * Keeps the profile that the PKG scanner service holds for this app in line with a profile XML
 * bundled in assets. sync reads the baseline from the asset and queries the service's
 * content-provider tables to compare the profile, its app association, its properties and the
 * global enabled flag. On a mismatch it copies the asset to the cache, shares it through
 * FileProvider in an import broadcast, and polls until two checks in a row agree. Results reach
 * the log through the main executor. The work sleeps and queries the provider, so callers should
 * keep sync off the main thread.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.util.Xml
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import org.xmlpull.v1.XmlPullParser
import ru.brideno.b2bmark.App
import java.io.File

class ScanWedgeSync(private val activity: FragmentActivity) {

    fun sync() {
        // Every failure, including readBaseline's check, ends as a logged line; nothing is thrown
        // to the caller.
        try {
            val version = try {
                // A null versionName becomes an empty string; a missing package logs and stops
                // before the asset is read.
                activity.packageManager.getPackageInfo(PKG, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                postLog("not installed")
                return
            }

            val baseline = readBaseline()
            // compareProfile returns null only when the dw_settings query gets no cursor; a
            // Foreign profile is left alone, and only Mismatch leads to an import.
            when (val verdict = compareProfile(baseline)) {
                null -> postLog("$version: provider unavailable")
                is Verdict.UpToDate -> postLog("$version: profile up to date (id ${verdict.id})")
                is Verdict.Foreign -> postLog(
                    "$version: ${activity.packageName} is associated with profile(s) " +
                        "${verdict.ids.joinToString()}, not ${baseline.profileName}; left as is"
                )
                is Verdict.Mismatch -> {
                    postLog("$version: importing ${baseline.profileName}, mismatch: ${verdict.items.joinToString()}")
                    importConfig(baseline, version)
                }
            }
        } catch (e: Throwable) {
            postLog("failed: $e")
        }
    }

    /**
     * Result of one compareProfile pass: UpToDate holds the profile _id, Foreign the other profile
     * ids tied to this app, and Mismatch the readable differences.
     */
    private sealed class Verdict {
        data class UpToDate(val id: String) : Verdict()
        data class Foreign(val ids: List<String>) : Verdict()
        data class Mismatch(val items: List<String>) : Verdict()
    }

    /**
     * properties is keyed by each property's id attribute and holds its display name and expected
     * value.
     */
    private data class Baseline(val profileName: String, val properties: Map<String, Property>)
    private data class Property(val name: String, val value: String)

    private fun compareProfile(baseline: Baseline): Verdict? {
        /**
         * This query is the probe: a null cursor here aborts with null, while the later tables
         * treat a null cursor as no rows.
         */
        val enabled = queryProvider("dw_settings", arrayOf("_dw_value"), "_dw_name=?", "dw_enabled")
            ?: return null

        /**
         * Only the first row with that name is used; its columns are _id, then _enabled.
         */
        val profile = queryProvider("profiles", arrayOf("_id", "_enabled"), "_name=?", baseline.profileName)
            ?.firstOrNull()
        val profileId = profile?.get(0)

        /**
         * Keeps this package's rows whose activity is either the wildcard or this activity's class
         * name.
         */
        val apps = queryProvider(
            "app_list", arrayOf("_profile_id", "_activity"),
            "_pkg_name=?", activity.packageName
        ).orEmpty().filter { it[1] in listOf(ALL, activity.componentName.className) }

        /**
         * A row pointing at another profile outranks every other check: rows for ids 3, 3 and 5
         * against profile 5 give Foreign([3]). With no profile, every matching row counts as
         * foreign.
         */
        val foreign = apps.map { it[0] }.filter { it != profileId }.distinct()
        if (foreign.isNotEmpty()) return Verdict.Foreign(foreign)

        val items = mutableListOf<String>()
        when {
            profile == null -> items.add("profile missing")
            profile[1] != "true" -> items.add("profile disabled")
        }
        if (apps.isEmpty()) items.add("app_list missing")

        if (profileId != null) {
            val props = queryProvider(
                "property_settings", arrayOf("propertyid", "value"),
                "_profile_id=?", profileId
            ).orEmpty().associate { it[0] to it[1] }
            // Only ids in the baseline are checked, so extra provider properties are ignored; a
            // provider value 2 against a baseline of 1 adds "name=2".
            for ((id, base) in baseline.properties) {
                when {
                    id !in props -> items.add("${base.name}=missing")
                    props[id] != base.value -> items.add("${base.name}=${props[id]}")
                }
            }
        }

        /**
         * Only the first row counts; no rows reports dw_enabled=missing.
         */
        val dwEnabled = enabled.firstOrNull()?.get(0)
        if (dwEnabled != "true") items.add("dw_enabled=${dwEnabled ?: "missing"}")

        /**
         * UpToDate needs a found profile and no differences at all; anything else is a Mismatch.
         */
        return if (profileId != null && items.isEmpty()) Verdict.UpToDate(profileId)
        else Verdict.Mismatch(items)
    }

    /** Null when the provider cannot be queried. */
    private fun queryProvider(
        table: String, columns: Array<String>, selection: String, arg: String,
    ): List<List<String>>? {
        val cursor = activity.contentResolver.query(
            Uri.parse("content://$PKG.provider/$table"), columns, selection, arrayOf(arg), null,
        ) ?: return null
        return cursor.use { c ->
            buildList<List<String>> {
                // Each row becomes its values as strings, in the order given by columns.
                while (c.moveToNext()) add(columns.indices.map { c.getString(it) })
            }
        }
    }

    private fun readBaseline(): Baseline {
        var name = ""
        val properties = mutableMapOf<String, Property>()
        activity.assets.open(CONFIG).use { stream ->
            val parser = Xml.newPullParser().apply { setInput(stream, null) }
            // Only start tags are looked at; a repeated property id replaces the earlier entry.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "profileName" -> name = parser.nextText()
                    "property" -> properties[parser.getAttributeValue(null, "id")] =
                        Property(parser.getAttributeValue(null, "name"), parser.nextText())
                }
            }
        }
        // An asset without a profileName or without any property fails here, and sync logs it as
        // failed.
        check(name.isNotEmpty() && properties.isNotEmpty()) { "no profileName or property in $CONFIG" }
        return Baseline(name, properties)
    }

    private fun importConfig(baseline: Baseline, version: String) {
        // CONFIG has a subdirectory, so the parent folder must exist before the asset is copied.
        val out = File(activity.cacheDir, CONFIG)
        out.parentFile?.mkdirs()
        activity.assets.open(CONFIG).use { input -> out.outputStream().use { input.copyTo(it) } }

        // getUriForFile throws if no provider with this authority covers the cache file.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}$AUTHORITY", out)
        // Read access goes to PKG both explicitly and through the intent flag; the finally block
        // revokes it once polling ends.
        activity.grantUriPermission(PKG, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        var success = 0
        var last: Verdict? = null
        try {
            activity.sendBroadcast(
                Intent("$PKG.IMPORT_FILEPROVIDER_CONFIG").setPackage(PKG)
                    .setDataAndType(uri, "text/plain")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            )
            // Wait for two consecutive checks that report the profile up to date.
            val deadline = SystemClock.elapsedRealtime() + 10_000
            // Checks every 500 ms for up to 10 s; any other verdict, null included, resets the
            // count, so the earliest success is about 1 s after the broadcast.
            while (success < 2 && SystemClock.elapsedRealtime() < deadline) {
                Thread.sleep(500)
                last = compareProfile(baseline)
                if (last is Verdict.UpToDate) success++ else success = 0
            }
        } finally {
            activity.revokeUriPermission(PKG, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // On timeout the log shows the Mismatch items, or the last verdict itself when it was
        // Foreign, a lone UpToDate or null.
        if (success >= 2 && last is Verdict.UpToDate) postNotice(last.id, version)
        else postLog("$version: import did not land in 10 s, mismatch: ${(last as? Verdict.Mismatch)?.items?.joinToString() ?: last}")
    }

    /**
     * Both post helpers run their work on the main thread through the activity's main executor,
     * whatever thread sync runs on.
     */
    private fun postLog(line: String) {
        ContextCompat.getMainExecutor(activity).execute { log(line) }
    }

    private fun postNotice(id: String, version: String) {
        ContextCompat.getMainExecutor(activity).execute { reportInstalled(id, version) }
    }

    /**
     * Tells PKG which package and class are now in the foreground.
     */
    private fun broadcastActivity(pkg: String, cls: String) {
        activity.sendBroadcast(
            Intent("com.ubx.FOREGROUND_ACTIVITY_CHANGED").setPackage(PKG)
                .putExtra("packageName", pkg).putExtra("getClassName", cls),
        )
    }

    private fun reportInstalled(id: String, version: String) {
        // RESUMED means the activity is in front; the state is read on the main thread because
        // postNotice runs this there.
        val inFront = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        // The wildcard entry is announced first, then this activity's own class.
        broadcastActivity(activity.packageName, ALL)
        broadcastActivity(activity.packageName, activity.componentName.className)
        if (!inFront) {
            // Not in front: hand the foreground back to the default profile.
            broadcastActivity("default", ALL)
            broadcastActivity("default", "default")
        }
        postLog(
            "$version: profile installed (id $id), " +
                if (inFront) "activation nudge sent" else "activity not in front, Default restored"
        )
    }

    companion object {
        private const val PKG = "com.ubx.datawedge"
        private const val AUTHORITY = ".scanwedge.fileprovider"
        private const val CONFIG = "scanwedge/CrptBusiness_scanner_property.xml"
        /**
         * Wildcard activity value, matched in app_list rows and sent in the foreground broadcasts.
         */
        private const val ALL = "*"

        /**
         * Log sink with a fixed tag; postLog routes every status line here.
         */
        internal fun log(entry: String) { App.logger.d("\u26a1\ufe0f ScanWedge", entry) }
    }
}
