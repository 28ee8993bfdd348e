/*
 * Enum singleton holding the Application and an optional screen orientation for activities; each
 * setter returns INSTANCE so calls chain, as in setApp(app).setScreenOrientation(o).
 */
package com.alvevik.quickstart.base;

import android.app.Application;

public enum AppConfigManager {
  INSTANCE;
  //设置Acitvity创建时的方向
  public boolean isSpecifiedOrientation = false;
  public int specifiedOrientation;

  public Application application;

  public AppConfigManager setApp(Application application) {
    this.application = application;
    return this;
  }

  public Application getApp() {
    return application;
  }

  public AppConfigManager setScreenOrientation(int specifiedOrientation) {
    // The flag records that an orientation was chosen, which specifiedOrientation alone cannot
    // show.
    this.isSpecifiedOrientation = true;
    this.specifiedOrientation = specifiedOrientation;
    return this;
  }
}
