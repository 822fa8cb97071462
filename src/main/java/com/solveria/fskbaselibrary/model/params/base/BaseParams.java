package com.solveria.fskbaselibrary.model.params.base;

/**
 * Paging fields shared by request bodies; unset fields are left out of the JSON.
 */
public class BaseParams {
    private Integer page;
    private Integer pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
