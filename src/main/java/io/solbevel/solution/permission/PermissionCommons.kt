/*
 * Collects the location permissions and a helper that checks permissions on a Context.
 */
package io.solbevel.solution.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionCommons {

    /**
     * Both fine and coarse location.
     */
    val REQUIRED_LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** true when every one of the permissions is granted. */
    fun Context.checkPermissionGranted(vararg permissions: String): Boolean = permissions.all {
        // With no permissions passed, all() returns true.
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}
