package com.renverix.video.robo;

import backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app under Robolectric against the backend stand-in: the first runner starts the server
 * on a free loopback port and points the app's API setting (AppConstants) and the push stand-in at it, before any
 * Application is made. The server's classes and this runner stay outside the sandbox, so tests
 * share one server and its state.
 */
public class AppTestRunner extends RobolectricTestRunner {
  private static BackendServer server;

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    server();
  }

  public static synchronized BackendServer server() {
    if (server == null) {
      server = BackendServer.start(0);
      System.setProperty("renverix.api.url", server.apiUrl());
      System.setProperty("renverix.brandcat.url", server.brandCatUrl());
      System.setProperty("renverix.push.url", server.pushUrl());
    }
    return server;
  }

  /** Stops the backend stand-in and starts it again from its seed on the same port: what it held in memory (sessions ...) is gone. */
  public static synchronized BackendServer restartServer() {
    int port = server().port();
    server.stop();
    server = BackendServer.start(port);
    return server;
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        .doNotAcquirePackage("backend")
        .doNotAcquireClass(AppTestRunner.class.getName())
        .build();
  }
}
