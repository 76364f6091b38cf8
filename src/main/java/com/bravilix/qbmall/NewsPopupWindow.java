/*
 * A PopupWindow subclass that adds no behaviour: each constructor forwards to the matching
 * PopupWindow constructor, and dismiss only calls super.
 */
package com.bravilix.qbmall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class NewsPopupWindow extends PopupWindow {

    /**
     * A popup made this way has no content and zero size until its content view and dimensions are
     * set.
     */
    public NewsPopupWindow() {
    }

    public NewsPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewsPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsPopupWindow(Context context) {
        super(context);
    }

    public NewsPopupWindow(int width, int height) {
        super(width, height);
    }

    public NewsPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public NewsPopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * Behaves exactly like PopupWindow.dismiss, so subclasses can hook in here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
