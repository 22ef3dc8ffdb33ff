package com.taltevo.android.sdk.widget.dialog;

/**
 * One choice of a {@link BottomDialog}: an id the caller knows it by and the text shown.
 */
public class BottomDialogItem {
    public int id;
    private String title;

    public BottomDialogItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
