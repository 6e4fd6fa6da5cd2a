// Stand-in for Firebase ML's FirebaseModelDownloadConditions: when a model may be downloaded.
package com.google.firebase.ml.common.modeldownload;

public class FirebaseModelDownloadConditions {
  private final boolean charging;
  private final boolean deviceIdle;
  private final boolean wifi;

  private FirebaseModelDownloadConditions(boolean charging, boolean deviceIdle, boolean wifi) {
    this.charging = charging;
    this.deviceIdle = deviceIdle;
    this.wifi = wifi;
  }

  public boolean isChargingRequired() {
    return charging;
  }

  public boolean isDeviceIdleRequired() {
    return deviceIdle;
  }

  public boolean isWifiRequired() {
    return wifi;
  }

  public static class Builder {
    private boolean charging;
    private boolean deviceIdle;
    private boolean wifi;

    public Builder requireCharging() {
      charging = true;
      return this;
    }

    public Builder requireDeviceIdle() {
      deviceIdle = true;
      return this;
    }

    public Builder requireWifi() {
      wifi = true;
      return this;
    }

    public FirebaseModelDownloadConditions build() {
      return new FirebaseModelDownloadConditions(charging, deviceIdle, wifi);
    }
  }
}
