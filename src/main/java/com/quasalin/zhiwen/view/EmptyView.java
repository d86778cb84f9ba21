/*
 * Overlay for empty and offline states that inflates layout_nonet and either shows its no-network
 * or no-data panel or hides itself. Each change of state is posted to the view's message queue, so
 * it applies on the UI thread in posting order. Every public method except setBgColor swallows
 * exceptions.
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.util.SingleClickListener;
import com.quasalin.zhiwen.util.AppUtils;

public class EmptyView extends FrameLayout {


    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nonet, null);
        TextView content = view.findViewById(R.id.wx);
        // This label is set once at construction, and no other method here changes it.
        content.setText("demo_account");
        addView(view);
    }

    public void setHide() {
        try {
            // Posting keeps the hide ordered after any show request already queued. For example,
            // setNoData followed by setHide ends hidden.
            post(() -> setVisibility(GONE));
        } catch (Exception e) {
        }
    }

    public void setNoNet() {
        try {
            post(() -> {
                setVisibility(VISIBLE);
                // no_net_p and no_data_p are toggled as a pair, so after any show method runs
                // exactly one of them is visible.
                findViewById(R.id.no_net_p).setVisibility(VISIBLE);
                findViewById(R.id.no_data_p).setVisibility(GONE);
            });
        } catch (Exception e) {
        }
    }

    public void setNoNet(Runnable runnable) {
        try {
            post(() -> {
                setVisibility(VISIBLE);
                findViewById(R.id.no_net_p).setVisibility(VISIBLE);
                findViewById(R.id.no_data_p).setVisibility(GONE);
                // setOnClickListener replaces any earlier listener on reload, so only the latest
                // runnable runs. A null runnable makes the button do nothing.
                findViewById(R.id.reload).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
            });
        } catch (Exception e) {
        }
    }

    /**
     * hasData true hides the whole view. false shows the no-data panel with whatever text
     * no_data_text currently holds.
     */
    public void ifShow(boolean hasData) {
        try {
            if (hasData) {
                setHide();
            } else {
                setNoData();
            }
        } catch (Exception e) {
        }
    }

    public void setNoData() {
        try {
            post(() -> {
                setVisibility(VISIBLE);
                findViewById(R.id.no_data_p).setVisibility(VISIBLE);
                findViewById(R.id.no_net_p).setVisibility(GONE);
            });
        } catch (Exception e) {
        }
    }




    public void setNoDataText(String msg) {
        try {
            post(() -> {
                setVisibility(VISIBLE);
                findViewById(R.id.no_data_p).setVisibility(VISIBLE);
                TextView content = findViewById(R.id.no_data_text);
                // msg stays on no_data_text for later setNoData calls, because they do not reset
                // it.
                content.setText(msg);
                findViewById(R.id.no_net_p).setVisibility(GONE);
            });
        } catch (Exception e) {
        }
    }

    public void setConcatBottomDp(float bottomDp){
        try {
            // Runs at once rather than being posted, so it must be called on the UI thread. If
            // concat_p is missing or its params are not FrameLayout params, the exception is
            // caught and the margin is left unchanged.
            View content = findViewById(R.id.concat_p);
            LayoutParams lp=(LayoutParams)content.getLayoutParams();
            lp.bottomMargin = AppUtils.dp2px(content.getContext(),bottomDp);
            content.setLayoutParams(lp);
        }catch (Exception e){

        }
    }

    public void setBgColor(int color) {
        // Unlike the other methods, this one is neither posted nor wrapped in try/catch. It runs
        // at once on the caller's thread, and any exception, such as a missing emp_bg, reaches the
        // caller.
        findViewById(R.id.emp_bg).setBackgroundColor(color);
    }
    
}
