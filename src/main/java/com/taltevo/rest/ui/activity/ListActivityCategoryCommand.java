package com.taltevo.rest.ui.activity;

/**
 * Lists the categories under a parent category (the top level when categoryId is null) in a
 * namespace.
 */
public class ListActivityCategoryCommand {
    private Long categoryId;
    private Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
