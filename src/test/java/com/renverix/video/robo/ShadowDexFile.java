package com.renverix.video.robo;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On the JVM there is no dex file, so ARouter's ClassUtils.getFileNameByPackageName (which opens
 * the app's sourceDir with new DexFile(path) and lists entries()) finds nothing. This shadow makes
 * DexFile list the class names of the packages named in SCANNED_PACKAGES as found on the class
 * path (directories and jars), so ARouter's own init path finds both arouter-api's route tables and
 * the app's ARouter$$Root$$... classes, in debug and release mode alike.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
  static final String[] SCANNED_PACKAGES = {"com.alibaba.android.arouter.routes"};

  @Implementation
  protected static String[] getClassNameList(Object cookie) {
    TreeSet<String> names = new TreeSet<>();
    ClassLoader loader = ShadowDexFile.class.getClassLoader();
    try {
      for (String pkg : SCANNED_PACKAGES) {
        String dir = pkg.replace('.', '/');
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
          URL url = urls.nextElement();
          if ("file".equals(url.getProtocol())) {
            Path root = Paths.get(url.toURI());
            try (Stream<Path> files = Files.list(root)) {
              files.map(p -> p.getFileName().toString())
                  .filter(n -> n.endsWith(".class"))
                  .forEach(n -> names.add(pkg + "." + n.substring(0, n.length() - 6)));
            }
          } else if ("jar".equals(url.getProtocol())) {
            JarURLConnection c = (JarURLConnection) url.openConnection();
            c.setUseCaches(false);
            try (JarFile jar = c.getJarFile()) {
              for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                String n = e.nextElement().getName();
                if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                  names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
              }
            }
          }
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
    return names.toArray(new String[0]);
  }
}
