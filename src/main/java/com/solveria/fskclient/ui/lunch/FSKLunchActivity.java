package com.solveria.fskclient.ui.lunch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.StatusBarUtil;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityLunchBinding;
import com.solveria.fskclient.ui.main.MainActivity;

/**
 * Launch screen: shows activity_lunch, then opens MainActivity after a fixed delay.
 */
public class FSKLunchActivity extends AppCompatActivity {

    ActivityLunchBinding mBinding;
    Dialog dialog;
    private Context context;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lunch);
        context = this;
        gotoMain();
    }

    private void gotoMain(){
        // The runnable runs 2000 ms after onCreate, unless onDestroy removes it because the user
        // left this screen sooner.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setClass(FSKLunchActivity.this, MainActivity.class);
                FSKLunchActivity.this.startActivity(intent);
                // Calling finish() after startActivity removes this screen from the back stack, so
                // Back from MainActivity does not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
