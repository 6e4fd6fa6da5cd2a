// Stand-in for Firebase ML's FirebaseRemoteModel (a model served by Firebase), holding what it is given.
package com.google.firebase.ml.common.modeldownload;

public class FirebaseRemoteModel {
  private final String modelName;
  private final String modelHash;
  private final FirebaseModelDownloadConditions initialConditions;
  private final FirebaseModelDownloadConditions updatesConditions;
  private final boolean modelUpdatesEnabled;

  public FirebaseRemoteModel(String modelName, String modelHash,
      FirebaseModelDownloadConditions initialConditions,
      FirebaseModelDownloadConditions updatesConditions, boolean modelUpdatesEnabled) {
    this.modelName = modelName;
    this.modelHash = modelHash;
    this.initialConditions = initialConditions;
    this.updatesConditions = updatesConditions;
    this.modelUpdatesEnabled = modelUpdatesEnabled;
  }

  public String getModelNameForBackend() {
    return modelName;
  }

  public String getModelHash() {
    return modelHash;
  }

  public FirebaseModelDownloadConditions getInitialDownloadConditions() {
    return initialConditions;
  }

  public FirebaseModelDownloadConditions getUpdatesDownloadConditions() {
    return updatesConditions;
  }

  public boolean isModelUpdatesEnabled() {
    return modelUpdatesEnabled;
  }
}
