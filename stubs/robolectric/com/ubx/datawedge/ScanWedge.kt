// Stands in for the ScanWedge app (com.ubx.datawedge), another program on UROVO/UBX/MEFERI scanners: its settings
// provider (tables dw_settings, profiles, app_list, property_settings) over a small in-memory state, and its
// IMPORT_FILEPROVIDER_CONFIG receiver, which reads the shared profile file and applies it to that state.
package com.ubx.datawedge

import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Xml
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

object ScanWedge {
    const val PKG = "com.ubx.datawedge"

    private val tables = mutableMapOf<String, MutableList<MutableMap<String, String>>>()

    /** Installs the app on the device with a fresh state: DataWedge enabled, only the Default profile. */
    fun install(context: Context) {
        synchronized(tables) {
            tables.clear()
            tables["dw_settings"] = mutableListOf(mutableMapOf("_dw_name" to "dw_enabled", "_dw_value" to "true"))
            tables["profiles"] = mutableListOf(mutableMapOf("_id" to "1", "_name" to "Default", "_enabled" to "true"))
            tables["app_list"] = mutableListOf()
            tables["property_settings"] = mutableListOf()
        }
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply {
                packageName = PKG
                versionName = "1.0"
                applicationInfo = ApplicationInfo().apply { packageName = PKG }
            },
        )
        Robolectric.setupContentProvider(Provider::class.java, "$PKG.provider")
        context.applicationContext.registerReceiver(
            ImportReceiver(),
            IntentFilter("$PKG.IMPORT_FILEPROVIDER_CONFIG").apply { addDataType("text/plain") },
            Context.RECEIVER_EXPORTED,
        )
    }

    /** Adds a row to a table, e.g. an app_list entry binding a package to another profile. */
    fun insert(table: String, row: Map<String, String>) {
        synchronized(tables) { tables.getValue(table).add(row.toMutableMap()) }
    }

    /** The rows of a table whose [column] holds [value], as copies. */
    fun rows(table: String, column: String, value: String): List<Map<String, String>>? = synchronized(tables) {
        tables[table]?.filter { it[column] == value }?.map { it.toMap() }
    }

    /** Applies a profile file: the profile (created if new, enabled), its properties, and the sharing app bound to it. */
    private fun import(profileName: String, properties: Map<String, String>, pkg: String) = synchronized(tables) {
        val profiles = tables.getValue("profiles")
        val profile = profiles.firstOrNull { it["_name"] == profileName }
            ?: mutableMapOf("_id" to ((profiles.maxOfOrNull { it.getValue("_id").toInt() } ?: 0) + 1).toString(), "_name" to profileName)
                .also { profiles.add(it) }
        profile["_enabled"] = "true"
        val id = profile.getValue("_id")
        val settings = tables.getValue("property_settings")
        for ((propertyId, value) in properties) {
            settings.removeAll { it["_profile_id"] == id && it["propertyid"] == propertyId }
            settings.add(mutableMapOf("_profile_id" to id, "propertyid" to propertyId, "value" to value))
        }
        val apps = tables.getValue("app_list")
        if (apps.none { it["_profile_id"] == id && it["_pkg_name"] == pkg && it["_activity"] == "*" }) {
            apps.add(mutableMapOf("_profile_id" to id, "_pkg_name" to pkg, "_activity" to "*"))
        }
    }

    private class ImportReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val uri = intent.data ?: return
            val pkg = context.packageManager.resolveContentProvider(uri.authority!!, 0)?.packageName ?: return
            var profileName = ""
            val properties = mutableMapOf<String, String>()
            context.contentResolver.openInputStream(uri)!!.use { stream ->
                val parser = Xml.newPullParser().apply { setInput(stream, null) }
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    when (parser.name) {
                        "profileName" -> profileName = parser.nextText()
                        "property" -> properties[parser.getAttributeValue(null, "id")] = parser.nextText()
                    }
                }
            }
            if (profileName.isNotEmpty()) import(profileName, properties, pkg)
        }
    }

    /** The settings provider: answers "<column>=?" selections on the four tables. */
    class Provider : ContentProvider() {
        override fun onCreate() = true

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
        ): Cursor? {
            val rows = rows(uri.lastPathSegment ?: return null, selection!!.removeSuffix("=?"), selectionArgs!![0]) ?: return null
            return MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        }

        override fun getType(uri: Uri): String? = null

        override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
            throw UnsupportedOperationException()
    }
}
