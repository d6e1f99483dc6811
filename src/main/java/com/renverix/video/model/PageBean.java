/*
 * One page of a list answer: the items and the total count.
 */
package com.renverix.video.model;

import java.util.List;

public class PageBean<T> {
    private List<T> content;
    private Integer totalElements;

    public List<T> getContent() {
        return content;
    }

    public Integer getTotalElements() {
        return totalElements;
    }
}
