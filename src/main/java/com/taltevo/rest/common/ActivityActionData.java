package com.taltevo.rest.common;

/**
 * Action data of an activity entry: the parent category whose children are listed, and the
 * tab style code (see AssociactionCategoryStyle).
 */
public class ActivityActionData {
    private Long categoryId;
    private Byte style;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }
}
