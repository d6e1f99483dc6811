package com.renverix.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renverix.video.robo.AppTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Every layout of the app (an R.layout field with a file in src/main/res/layout) inflates, in the
 * activity that sets it (its views may need that screen) or else in one of the app's theme; and
 * the layout a bound screen sets (the first R.layout its source names) holds every id its
 * _ViewBinding looks up.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LayoutsTest {
  @Test
  public void everyLayoutInflatesAndHoldsItsBoundViews() throws Exception {
    Path src = Paths.get("src/main/java");
    var screenLayout = new HashMap<Path, String>();
    var hosts = new HashMap<String, Class<? extends Activity>>();
    try (var files = Files.walk(src)) {
      for (Path binding : files.filter(p -> p.toString().endsWith("_ViewBinding.java")).toList()) {
        Path screen = binding.resolveSibling(binding.getFileName().toString().replace("_ViewBinding", ""));
        var set = Pattern.compile("R\\.layout\\.(\\w+)").matcher(Files.readString(screen));
        assertTrue(screen + " names no layout", set.find());
        screenLayout.put(binding, set.group(1));
        Class<?> c = Class.forName(src.relativize(screen).toString().replace(".java", "").replace('/', '.'));
        if (Activity.class.isAssignableFrom(c)) hosts.put(set.group(1), c.asSubclass(Activity.class));
      }
    }
    AppCompatActivity themed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    themed.setTheme(R.style.AppTheme);
    var inflated = new HashMap<String, ViewGroup>();
    var faults = new ArrayList<String>();
    for (var layout : R.layout.class.getFields()) {
      if (!Files.exists(Paths.get("src/main/res/layout", layout.getName() + ".xml"))) continue; // a library's
      var host = hosts.get(layout.getName());
      Activity activity = host == null ? themed : Robolectric.buildActivity(host).get(); // attached, not created
      try {
        // attached to a fresh parent (a <merge> root needs one), which the inflater returns
        inflated.put(layout.getName(), (ViewGroup) LayoutInflater.from(activity).inflate(layout.getInt(null), new FrameLayout(activity), true));
      } catch (RuntimeException e) {
        Throwable root = e;
        while (root.getCause() != null) root = root.getCause();
        faults.add(layout.getName() + " does not inflate: " + e.getMessage() + " <- " + root);
      }
    }
    for (var bound : screenLayout.entrySet()) {
      var id = Pattern.compile("Utils\\.findRequiredView\\w*\\(source, R\\.id\\.(\\w+)").matcher(Files.readString(bound.getKey()));
      while (inflated.containsKey(bound.getValue()) && id.find()) {
        if (inflated.get(bound.getValue()).findViewById(R.id.class.getField(id.group(1)).getInt(null)) == null) {
          faults.add(bound.getValue() + " lacks " + id.group(1) + " bound by " + bound.getKey().getFileName());
        }
      }
    }
    assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
  }
}
