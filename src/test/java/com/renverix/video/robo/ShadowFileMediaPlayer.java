package com.renverix.video.robo;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric's own MediaPlayer plays only what a test told it of; this one plays a file by its path
 * as a device does: a file that is there prepares and plays for its length (read with Debian's
 * ffprobe), then completes; one that is not there, or holds no media, fails in setDataSource.
 */
@Implements(MediaPlayer.class)
public class ShadowFileMediaPlayer extends ShadowMediaPlayer {
  @Implementation
  @Override
  protected void setDataSource(String path) throws IOException {
    Uri uri = Uri.parse(path);
    if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
      File file = new File(uri.getPath());
      if (!file.isFile()) throw new FileNotFoundException(path + ": open failed: ENOENT (No such file or directory)");
      addMediaInfo(DataSource.toDataSource(path), new MediaInfo(durationMs(file), 0));
    }
    super.setDataSource(path);
  }

  private static int durationMs(File file) throws IOException {
    Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", file.getPath())
        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
    try {
      return (int) Math.round(Double.parseDouble(out) * 1000);
    } catch (NumberFormatException e) {
      throw new IOException("setDataSource failed.: " + file + " holds no media", e);
    }
  }
}
