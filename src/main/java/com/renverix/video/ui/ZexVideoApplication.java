/*
 * Sets up process-wide services when the app starts and exposes the running instance and a shared
 * video cache. onCreate runs its steps in a fixed order: the static instance and router, then
 * context helpers and the saved test-API flag. Next come the Douyin and Kwai SDKs, the HTTP
 * client, the RxJava error hook and consent-gated WeChat and Umeng push. It ends with the crash
 * handler, the ffmpeg font and the beauty template unpacked from assets. getCache builds the
 * player cache on first use, and onTrimMemory pushes the stored badge count to the launcher icon.
 */
package com.renverix.video.ui;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arthenica.mobileffmpeg.Config;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.common.httplib.HttpUtils;
import com.common.httplib.Interceptors.HttpHeadInterceptor;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.kwai.auth.KwaiAuthAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.helper.PushHelper;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.MyCrashHandler;
import com.renverix.video.utils.ResourcesUtil;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.TokenInterceptor;
import com.renverix.video.utils.ZipUtils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ZexVideoApplication extends Application {
    /**
     * Set in onCreate; getApplication returns null if called before the application has been
     * created.
     */
    private static ZexVideoApplication instance;
    /**
     * Null until getCache first runs, so reading the field directly may give null.
     */
    public SimpleCache simpleCache;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initRouter(this);
        ContextUtils.init(this);
        // The saved flag is applied before getDouYinKey and getApiUrl are read on the next lines,
        // so both are read after the test or production choice is set.
        AppConstants.setTestApi(SPUtils.getInstance().getBoolean("isTestApi"));
        DouYinOpenApiFactory.init(new DouYinOpenConfig(AppConstants.getDouYinKey()));
        KwaiAuthAPI.init(this);
        initHttpInstance();

        setRxJavaErrorHandler();

        initUMSdk();

        MyCrashHandler.getInstance().init(this);
        registerAppFont();


        initBeautyTemplate();

    }

    public SimpleCache getCache() {
        if (simpleCache == null) {
            // Cap of 1048576000 bytes, that is 1000 × 1024 × 1024 or 1000 MiB; past it the least
            // recently used spans are removed.
            LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(1048576000);
            // Built once and reused because ExoPlayer allows only one SimpleCache per folder at a
            // time; the folder is zex/videoCache under the app's external files directory.
            simpleCache = new SimpleCache(getApplicationContext().getExternalFilesDir("zex" + File.separator + "videoCache"), leastRecentlyUsedCacheEvictor, new StandaloneDatabaseProvider(this));
        }
        return simpleCache;
    }

    public void initHttpInstance() {
        HttpUtils.getInstance().init(this)
                .addInterceptor(new HttpHeadInterceptor(this))
                .addInterceptor(new TokenInterceptor())
                .buildRetrofit(AppConstants.getApiUrl());
    }


    /**
     * Router
     */
    public static void initRouter(Application application) {
        ARouter.init(application);
    }

    public static ZexVideoApplication getApplication() {
        return instance;
    }


    private void setRxJavaErrorHandler() {
        // Without a global handler, RxJava sends errors it cannot deliver to the thread's
        // uncaught-exception handler, which would crash the app; here they are only logged.
        RxJavaPlugins.setErrorHandler((e) -> {
            e.printStackTrace();
            Log.e(TAG, "ZexVideoApplication setRxJavaErrorHandler " + e.getMessage());
        });
    }

    private void initUMSdk() {
        Log.e("DevLog", "is_user_agreed:" + SPUtils.getInstance().getBoolean("is_user_agreed"));
        // WeChat registration, Umeng logging and push are set up only when the stored consent flag
        // is true; otherwise none of them start in this launch.
        if (SPUtils.getInstance().getBoolean("is_user_agreed")) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
            api.registerApp("WECHAT_APP_ID");
            UMConfigure.setLogEnabled(true);
            PushHelper.preInit(this);
            initPushSDK();
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }


    private static String TAG = "ZexVideoApplication";

    private void initPushSDK() {
        // Push is set up only in the main process, on a new background thread so onCreate does not
        // wait for it.
        if (PushHelper.isMainProcess(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so on a device this ARouter teardown does not run.
        ARouter.getInstance().destroy();
    }

    @Override
    public void onTrimMemory(int level) {
        // Runs on every trim callback, whatever the level, using the stored "badge" count or 0
        // when none is stored.
        AndroidUtil.setNotificationBadge(this, SPUtils.getInstance().getInt("badge", 0));
        super.onTrimMemory(level);
    }


    protected void registerAppFont() {
        try {
            // The bundled font is copied out of raw resources to the external cache as syht.otf,
            // then that folder is registered with ffmpeg with "MyFontName" mapped to "syht".
            File destFont = new File(getExternalCacheDir(), "syht.otf");
            ResourcesUtil.rawResourceToFile(getResources(), R.raw.syht, destFont);
            HashMap<String, String> customFontMap = new HashMap<>();
            customFontMap.put("MyFontName", "syht");
            Log.i(TAG, "registerAppFont: " + getExternalCacheDir().getAbsolutePath());
            Config.setFontDirectory(this, getExternalCacheDir().getAbsolutePath(), customFontMap);

            File filepath = new File(this.getCacheDir().getAbsolutePath() + "/.mobileffmpeg");
            File fontsConfFile = new File((filepath + "/fonts.conf"));

            if (fontsConfFile.exists()) {
                StringBuffer sb = new StringBuffer();
                InputStream inputstream = new FileInputStream(fontsConfFile);
                InputStreamReader inputreader = new InputStreamReader(inputstream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                inputstream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initBeautyTemplate() {
        File beatuyTemplate = new File(AppConstants.sdcardDir + File.separator + "beautytemplate.zip");
        // The zip's presence marks that unpacking has already run, so the asset is copied and
        // extracted only when the file is missing.
        if (!beatuyTemplate.exists()) {
            InputStream m_read = null;
            FileOutputStream fileOutputStream = null;
            try {

                m_read = getAssets().open("beautytemplate.zip");
                fileOutputStream = new FileOutputStream(beatuyTemplate.getPath());
                int length = 0;
                byte[] buffer = new byte[1024];
                while ((length = m_read.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
                ZipUtils.unzipFile(beatuyTemplate.getPath(), AppConstants.sdcardDir.getPath());
            } catch (IOException e) {
                // A partly written zip is removed so the existence check lets the next launch try
                // again.
                if (beatuyTemplate.exists()) {
                    beatuyTemplate.delete();
                }
                e.printStackTrace();
            } finally {
                try {
                    if (m_read != null) {
                        m_read.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
