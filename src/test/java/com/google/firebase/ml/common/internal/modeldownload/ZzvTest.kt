/*
 * Checks the download request that the test expects zzv.zza to build from a FirebaseRemoteModel
 * and a zzp policy: the model name, type and hash, the policy's backoff data, both condition sets
 * and the updates flag.
 */
package com.google.firebase.ml.common.internal.modeldownload

import com.google.android.gms.internal.firebase_ml.y
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzvTest {
  @Test
  fun requestCarriesModelPolicyAndConditions() {
    val initial = FirebaseModelDownloadConditions.Builder().requireWifi().build()
    val updates = FirebaseModelDownloadConditions.Builder().requireCharging().requireDeviceIdle().build()
    // Backoff data of 2 attempts with the next attempt at 5000 ms; zzp hands this same object back
    // from zzno.
    val policy = zzp(y.a(2, 5_000L))
    val request = zzv.zza(FirebaseRemoteModel("covers", "abc", initial, updates, true), policy)
    with(request.modelInfo) {
      assertEquals(listOf("covers", y.c.CLOUD, "abc"), listOf(modelName, modelType, modelHash))
      // assertSame requires the request to hold that object itself, not an equal copy.
      assertSame(policy.zzno(), backoffData)
    }
    // The initial conditions required only Wi-Fi, giving charging false, idle false and Wi-Fi
    // true; the updates conditions are the reverse.
    assertEquals(listOf(false, false, true), with(request.initialConditions) { listOf(chargingRequired, deviceIdleRequired, wifiRequired) })
    assertEquals(listOf(true, true, false), with(request.updatesConditions) { listOf(chargingRequired, deviceIdleRequired, wifiRequired) })
    assertEquals(true, request.modelUpdatesEnabled)

    val noHash = zzv.zza(FirebaseRemoteModel("covers", null, initial, updates, false), policy)
    // A null model hash is expected to become an empty string in the request.
    assertEquals("", noHash.modelInfo.modelHash)
    assertEquals(false, noHash.modelUpdatesEnabled)
  }
}
