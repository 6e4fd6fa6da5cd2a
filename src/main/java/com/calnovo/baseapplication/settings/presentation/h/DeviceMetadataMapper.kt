/*
 * Builds ordered key/value pairs from device metadata, adding email last and only when it is
 * present. The e-mail text is built from those same pairs.
 */
package com.calnovo.baseapplication.settings.presentation.h

import f.k.d.c.c.DeviceMetadata

class DeviceMetadataMapper {
  fun mapDeviceMetadataToQueryParams(metadata: DeviceMetadata): Map<String, String> = linkedMapOf(
      "app_name" to metadata.appName,
      "app_version" to metadata.appVersion,
      "os_version" to metadata.osVersion,
      "device" to metadata.device
  ).apply { metadata.email?.let { put("email", it) } }

  /**
   * The pairs app_name=A and device=D become "\n\napp_name: A\ndevice: D".
   */
  fun mapDeviceMetadataToEmailContent(metadata: DeviceMetadata): String =
      mapDeviceMetadataToQueryParams(metadata).entries.joinToString("\n", "\n\n") { "${it.key}: ${it.value}" }
}
