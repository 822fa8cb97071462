package com.solveria.fskbaselibrary.enviroment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.http.HttpMethods;

import okhttp3.HttpUrl;

/**
 * Shows the server address and stores a new one; an empty entry returns to the manifest default.
 */
public class DebugActivity extends AppCompatActivity {
    private EditText baseUrlEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        baseUrlEt = findViewById(R.id.baseUrlEt);
        baseUrlEt.setText(HttpMethods.getBaseUrl());
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String url = baseUrlEt.getText().toString().trim();
        if (!url.isEmpty() && !url.endsWith("/")) {
            url = url + "/";
        }
        // Retrofit refuses an address it cannot parse, which would break every later request.
        if (!url.isEmpty() && HttpUrl.parse(url) == null) {
            FSKToastUtils.showShort(getString(R.string.debug_url_invalid));
            return;
        }
        SharedPreferenceManager.getInstance().setString(HttpMethods.KEY_API_BASE_URL, url);
        FSKToastUtils.showShort(getString(R.string.debug_url_saved));
        finish();
    }
}
