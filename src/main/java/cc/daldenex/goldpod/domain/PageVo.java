/*
 * Generic page wrapper; list stays null when the response omits it.
 */
package cc.daldenex.goldpod.domain;

import java.util.List;

/**
 * One page of a list.
 */
public class PageVo<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
