// Stand-in for Firebase ML's "model info" message (name, type, hash, backoff data) and its builder.
package com.google.android.gms.internal.firebase_ml;

public final class y {
  public final String modelName;
  public final c modelType;
  public final String modelHash;
  public final a backoffData;

  private y(Builder b) {
    modelName = b.modelName;
    modelType = b.modelType;
    modelHash = b.modelHash;
    backoffData = b.backoffData;
  }

  public static Builder D() {
    return new Builder();
  }

  /** Download-request backoff data: failed attempts so far and when the next one is allowed. */
  public static final class a {
    public final int attempts;
    public final long nextAttemptAtMillis;

    public a(int attempts, long nextAttemptAtMillis) {
      this.attempts = attempts;
      this.nextAttemptAtMillis = nextAttemptAtMillis;
    }
  }

  /** Model type. */
  public enum c { CLOUD }

  public static final class Builder {
    private String modelName;
    private c modelType;
    private String modelHash;
    private a backoffData;

    public Builder n(String modelName) {
      this.modelName = modelName;
      return this;
    }

    public Builder m(c modelType) {
      this.modelType = modelType;
      return this;
    }

    public Builder p(String modelHash) {
      this.modelHash = modelHash;
      return this;
    }

    public Builder l(a backoffData) {
      this.backoffData = backoffData;
      return this;
    }

    public y build() {
      return new y(this);
    }
  }
}
