// Stand-in for Firebase ML's model download request message (conditions, model info, updates flag).
package com.google.android.gms.internal.firebase_ml;

public final class z {
  public final a initialConditions;
  public final a updatesConditions;
  public final y modelInfo;
  public final boolean modelUpdatesEnabled;

  private z(Builder b) {
    initialConditions = b.initialConditions;
    updatesConditions = b.updatesConditions;
    modelInfo = b.modelInfo;
    modelUpdatesEnabled = b.modelUpdatesEnabled;
  }

  public static Builder B() {
    return new Builder();
  }

  public static final class Builder {
    private a initialConditions;
    private a updatesConditions;
    private y modelInfo;
    private boolean modelUpdatesEnabled;

    public Builder n(a initialConditions) {
      this.initialConditions = initialConditions;
      return this;
    }

    public Builder o(a updatesConditions) {
      this.updatesConditions = updatesConditions;
      return this;
    }

    public Builder m(y.Builder modelInfo) {
      this.modelInfo = modelInfo.build();
      return this;
    }

    public Builder l(boolean modelUpdatesEnabled) {
      this.modelUpdatesEnabled = modelUpdatesEnabled;
      return this;
    }

    public z z0() {
      return new z(this);
    }
  }

  /** Download conditions: charging, device idle and Wi-Fi required. */
  public static final class a {
    public final boolean chargingRequired;
    public final boolean deviceIdleRequired;
    public final boolean wifiRequired;

    private a(Builder b) {
      chargingRequired = b.charging;
      deviceIdleRequired = b.deviceIdle;
      wifiRequired = b.wifi;
    }

    public static Builder z() {
      return new Builder();
    }

    public static final class Builder {
      private boolean charging;
      private boolean deviceIdle;
      private boolean wifi;

      public Builder l(boolean charging) {
        this.charging = charging;
        return this;
      }

      public Builder n(boolean deviceIdle) {
        this.deviceIdle = deviceIdle;
        return this;
      }

      public Builder m(boolean wifi) {
        this.wifi = wifi;
        return this;
      }

      public a z0() {
        return new a(this);
      }
    }
  }
}
