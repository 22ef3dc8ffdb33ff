/*
 * Builds a full-width list of tappable text rows at the bottom of the screen from the caller's
 * items, plus a trailing cancel row. Each row closes the dialog and then reports its item to the
 * optional listener, and the cancel row does this too.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.tools.StaticUtils;

import java.util.ArrayList;

/**
 * A list of choices at the bottom of the screen, ending with a cancel item (id {@link #ID_CANCEL}).
 * A tap on any item closes the dialog and hands the item to the listener.
 */
public class BottomDialog extends Dialog {
    /**
     * The cancel row is recognised by this id alone, so a caller item carrying it is also drawn
     * gray.
     */
    public static final int ID_CANCEL = 65536;

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);
    }

    public BottomDialog(Activity activity, ArrayList<BottomDialogItem> items, final OnBottomDialogClickListener listener) {
        super(activity);
        // Window features must be requested before content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Copying leaves the caller's list unchanged when the cancel item is appended.
        ArrayList<BottomDialogItem> all = new ArrayList<>(items);
        all.add(new BottomDialogItem(ID_CANCEL, "取消"));
        for (final BottomDialogItem item : all) {
            TextView view = new TextView(activity);
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(item.id == ID_CANCEL ? Color.GRAY : Color.BLACK);
            view.setPadding(0, StaticUtils.dpToPixel(14), 0, StaticUtils.dpToPixel(14));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the listener runs with the dialog already closed.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(item);
                    }
                }
            });
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        // Setting the window's gravity and layout places the list at the bottom edge, spanning the
        // full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
