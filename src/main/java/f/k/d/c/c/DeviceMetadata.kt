package f.k.d.c.c

/** Device metadata sent with support requests. */
data class DeviceMetadata(val appName: String, val appVersion: String, val osVersion: String, val device: String, val email: String?)
