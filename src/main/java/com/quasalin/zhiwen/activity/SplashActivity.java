/*
 * Shows the splash layout, then moves on to MainActivity. When the isFirst preference is unset or
 * true, it first waits on a YinsiDialog, which is handed doNext as a Runnable to run when it is
 * done.
 */
package com.quasalin.zhiwen.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.dialog.YinsiDialog;
import com.quasalin.zhiwen.util.SPUtils;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splish);
        // isFirst defaults to true, so the dialog is shown when the key has never been stored.
        boolean isFirst=SPUtils.getInstance(this).getBoolean("isFirst",true);
        if(isFirst){
            YinsiDialog dialog=new YinsiDialog();
            dialog.show(this, new Runnable() {
                @Override
                public void run() {
                    doNext();
                }
            });
        }else {
            doNext();
        }

    }

    /**
     * Both branches of onCreate end here, so the dialog path and the direct path leave the splash
     * in the same way.
     */
    private void doNext() {
        Intent intent=new Intent(this,MainActivity.class);
        // finish() leaves the splash screen off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
