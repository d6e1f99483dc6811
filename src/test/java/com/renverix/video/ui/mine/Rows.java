package com.renverix.video.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renverix.video.robo.Ui;

/** Finds a shown list row by the text one of its views shows, as a user picks a row by reading it. */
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
