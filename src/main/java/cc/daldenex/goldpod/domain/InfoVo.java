/*
 * Generic wrapper whose T is the item type, such as HelpVo; list is null when absent.
 */
package cc.daldenex.goldpod.domain;

import java.util.List;

/**
 * A list of items whose links are relative to basePath.
 */
public class InfoVo<T> {

    private String basePath;

    private List<T> list;

    public String getBasePath() {
        return basePath;
    }

    public List<T> getList() {
        return list;
    }
}
