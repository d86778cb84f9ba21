/*
 * Shows a toast centered on screen, built from a custom layout. The toast is kept in a static
 * field so each new call cancels the one before. An optional Listen callback runs on the main
 * thread after a fixed delay.
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quasalin.zhiwen.R;

public class MyToast {
    private static Toast toast;

    public static void show(Context context, String msg) {
        MyToast.show(context, msg, null);
    }

    public static void show(Context context, String msg, Listen listen) {
        MyToast.show(context, msg, listen, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, Listen listen, int duration) {
        try {
            // Cancelling first stops toasts from queuing one after another.
            if (toast != null) toast.cancel();
            View view = LayoutInflater.from(context).inflate(R.layout.mytoast, null);
            TextView tvMessage = view.findViewById(R.id.message);
            tvMessage.setText(msg);
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(view);
            toast.show();
            // LENGTH_SHORT gives 1000 ms; any other duration, such as LENGTH_LONG, gives 1500 ms.
            int time = duration == Toast.LENGTH_SHORT ? 1000 : 1500;
            if (listen != null)
                new Handler(Looper.getMainLooper()).postDelayed(listen::onHide, time);


        } catch (Exception e) {
        }
    }

    /**
     * Called once, after the fixed delay, not when the toast actually disappears.
     */
    public interface Listen {
        void onHide();
    }
}
