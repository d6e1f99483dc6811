/*
 * Holds the single test that AppRunner drives as an interactive session: it starts the app and
 * then runs one command per line of standard input against Ui. In an ordinary test run it returns
 * at once. Each command's runtime error is printed with its app-side stack frames, and the loop
 * goes on. The session ends at end of input, at quit, when the app has closed, or when a checked
 * exception escapes run.
 */
package com.renverix.video.robo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the body of AppRunner. Starts the launcher as a launcher would, then takes line
 * commands from standard input (README.md names them).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppSession {
  @Test
  public void run() throws Exception {
    // Boolean.getBoolean reads a system property, which is absent in a normal test run, so the
    // test passes without doing anything.
    if (!Boolean.getBoolean("app.session")) return; // only when started by AppRunner
    System.out.println("backend: " + AppTestRunner.server().apiUrl());
    // frames run as the clock moves, as in the tests: an endless animation (a pulsing hint) can't hold a command forever
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    Ui ui = new Ui();
    ui.asUser = true;
    ui.launch();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    prompt();
    for (String line; (line = in.readLine()) != null; ) {
      // The limit of 3 keeps the rest of the line in w[2], spaces included. For example, "type
      // et_name hello world" gives w[2] = "hello world". A blank line splits to a single "" and
      // matches the empty case.
      String[] w = line.trim().split("\\s+", 3);
      try {
        switch (w[0]) {
          case "": break;
          case "tree": System.out.print(ui.tree()); break;
          // A third word of the form "#N" is taken as an index, as in "click btn #2" giving 2; any
          // other third word is text to match.
          case "click": if (w.length > 2 && w[2].matches("#\\d+")) ui.click(w[1], Integer.parseInt(w[2].substring(1))); else if (w.length > 2) ui.click(w[1], w[2]); else ui.click(w[1]); break;
          // The text after "tap" is taken from the raw line, so it may contain spaces.
          case "tap": ui.tap(line.trim().substring(3).trim()); break;
          case "type": ui.type(w[1], w.length > 2 ? w[2] : ""); break;
          case "back": ui.back(); break;
          case "pick": ui.pick(new java.io.File(line.trim().substring(4).trim())); break;
          case "push": if (w.length < 3) throw new IllegalArgumentException("the command is: push FILE PATH"); ui.push(new java.io.File(w[1]), w[2]); break;
          // A missing argument throws ArrayIndexOutOfBoundsException, a RuntimeException, which
          // the catch below prints; the session goes on.
          case "shot": ui.shot(w[1]); break;
          case "open": ui.open(w[1]); break;
          case "notification": ui.notification(); break;
          case "relaunch": ui.launch(); break;
          case "server":
            if (w.length < 2 || !w[1].equals("restart")) throw new IllegalArgumentException("the command is: server restart");
            // The server keeps its port but loses what it held in memory, so the app's existing
            // URL still works.
            System.out.println("backend: " + AppTestRunner.restartServer().apiUrl());
            break;
          case "quit": return;
          default: System.out.println("commands: tree | click ID [TEXT|#N] | tap TEXT | type ID TEXT | back | pick FILE.png | push FILE PATH | shot FILE.png | open CLASS | notification | relaunch | server restart | quit");
        }
      } catch (RuntimeException e) {
        // Only runtime errors are caught here. A checked exception leaves run and ends the session
        // as a failure.
        System.out.println("error: " + e);
        for (StackTraceElement s : e.getStackTrace()) {
          // Frames are kept only from the app's ui and adapter packages, to point at screen code.
          if (s.getClassName().startsWith("com.renverix.video.ui") || s.getClassName().startsWith("com.renverix.video.adapter")) {
            System.out.println("  at " + s);
          }
        }
      }
      // Checked after every command, including failed ones, so a command that closes the app ends
      // the session.
      if (ui.closed()) {
        System.out.println("the app has closed");
        return;
      }
      prompt();
    }
  }

  private static void prompt() {
    // print adds no newline, so flushing is what makes the prompt appear before input is read.
    System.out.print("> ");
    System.out.flush();
  }
}
