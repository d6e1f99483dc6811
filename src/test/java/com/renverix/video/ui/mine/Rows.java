package com.renverix.video.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renverix.video.robo.Ui;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** What the tests do on the screens: find a row by its text, a view's text or id, open a Mine row, make a gallery picture. */
public final class Rows {
  private Rows() {}

  /** The list item (the RecyclerView's child) holding a shown TextView with this id and text. */
  public static View row(Ui ui, String textId, String text) {
    int id = id(ui, textId);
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

  /** The id of that name in the app. */
  public static int id(Ui ui, String name) {
    return ui.top().getResources().getIdentifier(name, "id", ui.top().getPackageName());
  }

  /** Opens the Mine tab and taps its row with that title. */
  public static void mineRow(Ui ui, String title) {
    ui.click("tab_mine");
    ui.settle(2000);
    ui.tap(row(ui, "tv_h5_title", title));
  }

  /** Goes back from the questionnaire a member who never filled it in is sent to first. */
  public static void skipQuestionnaire(Ui ui) {
    ui.settle(500);
    while (ui.top() instanceof WebActivity) ui.back();
  }

  /** A picture for the gallery: a PNG of a QR code holding the text, or a plain white one when text is null. */
  public static File picture(String text) throws Exception {
    BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
    File f = File.createTempFile("pick", ".png");
    f.deleteOnExit();
    ImageIO.write(img, "png", f);
    return f;
  }

  /** The dialog of the top screen's dialog fragment of that class (the one added last), or null. */
  public static android.app.Dialog dialog(Ui ui, Class<? extends androidx.fragment.app.DialogFragment> type) {
    android.app.Dialog popup = null;
    for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) ui.top()).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) popup = type.cast(f).getDialog();
    }
    return popup;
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
