// The app-wide "host is online" flag, set from the last known host status (dashboard load, status change).
package app.network

/** True while the host's last known status is ONLINE. */
@Volatile
var isHostOnline: Boolean = false
