package com.renverix.video.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renverix.video.robo.Ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowActivity;

/** What a user does on lists and in the gallery: finds a row by its text, picks a picture. */
public final class Rows {
  private Rows() {}

  /** The list item (the RecyclerView's child) holding a shown TextView with this id and text. */
  public static View row(Ui ui, String textId, String text) {
    int id = ui.top().getResources().getIdentifier(textId, "id", ui.top().getPackageName());
    for (View w : ui.windows()) {
      View found = find(w, id, text);
      if (found != null) {
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
      }
    }
    throw new IllegalArgumentException("no row shows " + text);
  }

  public static String text(Ui ui, String id) {
    return ((TextView) ui.find(id)).getText().toString();
  }

  /** A gallery picture showing the text as a QR code (or a plain picture when text is null). */
  public static Uri picture(Activity a, String text) throws Exception {
    int n = 300;
    Bitmap bmp = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
    bmp.eraseColor(Color.WHITE);
    if (text != null) {
      BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n);
      for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) if (m.get(x, y)) bmp.setPixel(x, y, Color.BLACK);
    }
    File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
    try (FileOutputStream o = new FileOutputStream(f)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    Uri uri = Uri.parse("content://media/external/images/media/" + f.getName().replaceAll("\\D", ""));
    shadowOf(a.getContentResolver()).registerInputStream(uri, new FileInputStream(f));
    return uri;
  }

  /** The dialog of the top screen's dialog fragment of that class (the one added last), or null. */
  public static android.app.Dialog dialog(Ui ui, Class<? extends androidx.fragment.app.DialogFragment> type) {
    android.app.Dialog popup = null;
    for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) ui.top()).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) popup = type.cast(f).getDialog();
    }
    return popup;
  }

  /** Answers the gallery pick the top screen asked for with the given picture. */
  public static void pick(Ui ui, Uri uri) {
    ShadowActivity s = shadowOf(ui.top());
    ShadowActivity.IntentForResult asked = s.getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
    s.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    ui.settle(2000);
  }

  private static View find(View v, int id, String text) {
    if (!v.isShown()) return null;
    if (v.getId() == id && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), id, text);
        if (f != null) return f;
      }
    }
    return null;
  }
}
