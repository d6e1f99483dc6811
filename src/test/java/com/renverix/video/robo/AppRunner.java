package com.renverix.video.robo;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: Robolectric creates the manifest's Application, AppSession starts the launcher
 * activity and reads commands from standard input. Robolectric builds its sandbox only through its
 * JUnit runner, so this drives JUnitCore.
 */
public final class AppRunner {
  private AppRunner() {}

  public static void main(String[] args) {
    System.setProperty("app.session", "true");
    if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
      System.setProperty("robolectric.usePreinstrumentedJars", "false");
    }
    Result r = new JUnitCore().run(AppSession.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
