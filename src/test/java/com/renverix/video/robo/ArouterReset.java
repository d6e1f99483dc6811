package com.renverix.video.robo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ARouter keeps everything in statics (hasInit, the Context of its first init, the route
 * Warehouse). Robolectric reuses a sandbox, and so those statics, across tests while it makes a
 * new Application for each test; without a reset, ARouter.init() of the second test is skipped
 * and context-less navigation() goes to the first test's Application. The Application's
 * onTerminate still asks for ARouter after a test, so each test resets and inits it again at its
 * start (Ui.launch does).
 */
public final class ArouterReset {
  private ArouterReset() {}

  public static void reinit(android.app.Application app) {
    reset();
    com.alibaba.android.arouter.launcher.ARouter.init(app);
  }

  public static void reset() {
    try {
      set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
      set("com.alibaba.android.arouter.launcher.ARouter", "instance", null);
      set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
      set("com.alibaba.android.arouter.launcher._ARouter", "instance", null);
      set("com.alibaba.android.arouter.launcher._ARouter", "mContext", null);
      set("com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null);
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ARouter internals changed", e);
    }
  }

  private static void set(String cls, String field, Object value) throws ReflectiveOperationException {
    Field f = Class.forName(cls).getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }
}
