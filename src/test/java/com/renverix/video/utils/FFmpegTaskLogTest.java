package com.renverix.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renverix.video.robo.AppTestRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/** A failed transcode uploads its ffmpeg output to the server's error log (member/log/report). */
@RunWith(AppTestRunner.class)
public class FFmpegTaskLogTest {
  @Test
  public void aFailedCommandReportsItsOutput() throws Exception {
    int before = AppTestRunner.server().records("log-report").size();
    new FFmpegTask(new Handler(Looper.getMainLooper())).excuteFFmpegCmdAsync("ffmpeg -y -i /no/such/input.mp4 /tmp/out-i17.mp4", 1f);
    for (int i = 0; i < 100 && AppTestRunner.server().records("log-report").size() == before; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(100);
    }
    List<String> logs = AppTestRunner.server().records("log-report");
    JsonObject last = JsonParser.parseString(logs.get(logs.size() - 1)).getAsJsonObject();
    assertEquals("system", last.get("category").getAsString());
    assertEquals("error", last.get("level").getAsString());
    assertTrue(last.get("content").getAsString().contains("FFMPEG转码失败的原因"));
  }
}
