package com.renverix.video.robo;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow hands back a blank 100x100 bitmap for any picture; this one decodes the
 * picture behind the Uri as Android does, so a picked gallery image holds its real pixels.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
  @Implementation
  protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws FileNotFoundException, IOException {
    try (InputStream in = cr.openInputStream(url)) {
      return BitmapFactory.decodeStream(in);
    }
  }
}
