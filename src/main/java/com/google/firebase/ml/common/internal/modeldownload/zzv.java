/*
 * Turns a FirebaseRemoteModel and a download backoff policy into a single z value. The public zza
 * reads the model's hash, backend name, update flag and both sets of download conditions. The
 * private zza overload maps each FirebaseModelDownloadConditions onto a z.a using its charging,
 * device-idle and Wi-Fi flags.
 */
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.y;
import com.google.android.gms.internal.firebase_ml.z;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

/**
 * Helper class to generate {@link z} objects.
 */
public final class zzv {

  /** Gets a {@link z} object from the given model and options */
  public static z zza(
      FirebaseRemoteModel remoteModel,
      zzp downloadRequestBackoffPolicy) {
    // A null hash is passed on below as an empty string.
    String modelHash = remoteModel.getModelHash();
    y.a downloadRequestBackoffData =
        downloadRequestBackoffPolicy.zzno();
    // The initial and update conditions are converted separately through the private overload. The
    // backoff data taken from the policy goes in alongside the backend model name and hash.
    return (z)
        z.B()
                .n(zza(remoteModel.getInitialDownloadConditions()))
                .o(zza(remoteModel.getUpdatesDownloadConditions()))
                .m(
                    y.D()
                        .n(remoteModel.getModelNameForBackend())
                        .m(y.c.CLOUD)
                        .p(modelHash == null ? "" : modelHash)
                        .l(downloadRequestBackoffData))
                .l(remoteModel.isModelUpdatesEnabled())
                .z0();
  }

  /**
   * Reads only the three flags, in the order charging, device idle, then Wi-Fi, and passes them to
   * l, n and m respectively.
   */
  private static z.a zza(FirebaseModelDownloadConditions conditions) {
    return (z.a)
        z.a.z()
            .l(conditions.isChargingRequired())
            .n(conditions.isDeviceIdleRequired())
            .m(conditions.isWifiRequired())
            .z0();
  }
}
