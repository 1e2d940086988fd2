/*
 * FileProvider subclass with no own logic, usable in the manifest as a separate provider.
 */
package ru.brideno.b2bmark.hardware_scanner

import androidx.core.content.FileProvider

class ScanWedgeFileProvider : FileProvider()
