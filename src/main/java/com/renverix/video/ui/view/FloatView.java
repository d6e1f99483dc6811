package com.renverix.video.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renverix.video.R;
import com.renverix.video.utils.SPUtils;

/**
 * A thin bar pinned to the top of a screen, naming the API environment and the app version.
 */
public class FloatView extends FrameLayout {

    public FloatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_floating, this, true);
        TextView tv = findViewById(R.id.tv_floating);
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        tv.setText((SPUtils.getInstance().getBoolean("isTestApi") ? "TEST " : "") + "v" + version);
    }
}
