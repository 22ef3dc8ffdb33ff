package com.taltevo.android.sdk.widget.zltablayout;

/**
 * One tab of a {@link ZLTabLayout}: its id, its position in the strip and the name it shows.
 */
public class TabItem {
    private long id;
    private int position;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
