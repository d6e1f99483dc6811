/*
 * Tells the user that the company application was handed in and is waiting for review. The accept
 * button closes it, back to the login screen it was reached from.
 */
package com.renverix.video.ui.login;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.click_accept)
    Button mClickAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_company_authentication);
        mClickAccept.setOnClickListener(v -> finish());
    }
}
