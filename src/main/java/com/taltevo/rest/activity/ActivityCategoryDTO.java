/*
 * Gson-filled bean for one activity category. All fields are boxed or references, so any field
 * absent from the JSON reads as null and must be checked before unboxing.
 */
package com.taltevo.rest.activity;

/**
 * An activity category; a top-level category has no parent.
 */
public class ActivityCategoryDTO {
    private Long id;
    private String name;
    private Long parentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
