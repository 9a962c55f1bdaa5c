/*
 * Generic over the item type T. canPayed and maxPayed stay as server text, so callers parse them
 * before comparing amounts.
 */
package cc.daldenex.goldpod.domain;

import java.util.List;

/**
 * What an exchange allows before it is made: the items, the beans that can be paid and the
 * most that may be taken out.
 */
public class BeforeexVo<T> {

    private List<T> list;

    private String canPayed;

    private String maxPayed;

    public List<T> getList() {
        return list;
    }

    public String getCanPayed() {
        return canPayed;
    }

    public String getMaxPayed() {
        return maxPayed;
    }
}
