// Stand-in for Umeng push's com.umeng.message.PushAgent. Its push service is the one the system property
// renverix.push.url points at (the backend stand-in's push part): an alias set here is registered there, and
// this device fetches the messages sent to its aliases (a long poll on a thread of its own) and hands each to
// the app's UmengMessageService on the main looper. Without that setting there is no push service: alias
// calls are answered as failed.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static volatile PushAgent instance;

    private final Context app;
    /** This device's aliases: alias type -> aliases of that type. */
    private final Map<String, Set<String>> aliases = new LinkedHashMap<>();
    private boolean fetching;

    private PushAgent(Context app) {
        this.app = app;
    }

    /** One agent a process (a new Application is a new process; the last one's fetching ends). */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new PushAgent(app);
        return instance;
    }

    /** The alias becomes this device's only alias of that type. */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        bind(alias, type, true, callback);
    }

    /** Adds the alias to those of this device. */
    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        bind(alias, type, false, callback);
    }

    private void bind(String alias, String type, boolean only, UTrack.ICallBack callback) {
        String url = System.getProperty("renverix.push.url");
        if (url == null) {
            answer(callback, false, "push service not registered");
            return;
        }
        new Thread(() -> {
            boolean ok = false;
            String message;
            try {
                JSONObject res = new JSONObject(call(url + "alias", new JSONObject().put("alias", alias).put("alias_type", type).toString()));
                ok = res.optBoolean("success");
                message = res.optString("message");
            } catch (IOException | org.json.JSONException e) {
                message = e.toString();
            }
            if (ok) {
                synchronized (this) {
                    Set<String> of = aliases.computeIfAbsent(type, k -> new LinkedHashSet<>());
                    if (only) of.clear();
                    of.add(alias);
                    if (!fetching) {
                        fetching = true;
                        Thread t = new Thread(() -> fetch(url), "push-fetch");
                        t.setDaemon(true);
                        t.start();
                    }
                }
            }
            answer(callback, ok, message);
        }, "push-alias").start();
    }

    /** Fetches this device's messages while it is the process's agent, and hands each to the app. */
    private void fetch(String url) {
        while (instance == this) {
            StringBuilder query = new StringBuilder();
            synchronized (this) {
                for (Map.Entry<String, Set<String>> e : aliases.entrySet()) {
                    for (String a : e.getValue()) query.append(query.length() == 0 ? "?" : "&").append("alias=").append(URLEncoder.encode(e.getKey() + ":" + a, StandardCharsets.UTF_8));
                }
            }
            try {
                JSONArray messages = new JSONObject(call(url + "fetch" + query, null)).optJSONArray("data");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    String body = messages.getJSONObject(i).toString();
                    new Handler(Looper.getMainLooper()).post(() -> deliver(body));
                }
            } catch (IOException | org.json.JSONException e) {
                Log.e(TAG, "fetch: " + e);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
    }

    /** Hands a message to the UmengMessageService of the app's manifest, with the message JSON as "body". */
    private void deliver(String body) {
        if (instance != this) return;
        try {
            ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo s : services == null ? new ServiceInfo[0] : services) {
                Class<?> cls = Class.forName(s.name, false, app.getClassLoader());
                if (UmengMessageService.class.isAssignableFrom(cls)) {
                    UmengMessageService.start(app, cls.asSubclass(UmengMessageService.class), new Intent().setClass(app, cls).putExtra("body", body));
                    return;
                }
            }
            Log.e(TAG, "no UmengMessageService in the manifest: message dropped");
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            Log.e(TAG, "deliver: " + e);
        }
    }

    /** A call to the push service: POSTs the JSON when given, else GETs; answers the reply's text. */
    private static String call(String url, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(30_000);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static void answer(UTrack.ICallBack callback, boolean ok, String message) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(ok, message));
        }
    }
}
