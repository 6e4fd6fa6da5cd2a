// Stand-in for Firebase ML's download-request backoff policy: hands out its current backoff data.
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.y;

public class zzp {
  private final y.a backoffData;

  public zzp(y.a backoffData) {
    this.backoffData = backoffData;
  }

  public y.a zzno() {
    return backoffData;
  }
}
