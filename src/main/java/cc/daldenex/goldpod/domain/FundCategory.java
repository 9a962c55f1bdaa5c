/*
 * The constant names are the category strings. findFundCategoryBy matches exactly and
 * case-sensitively, so "STF" gives STF while "stf" or null gives null, where valueOf would throw.
 */
package cc.daldenex.goldpod.domain;

/**
 * The kinds of fund listed on the finance tab; sent by name as the category of a fund page.
 */
public enum FundCategory {
    MONETARY, STF;

    /**
     * The category with this name, or null when there is none.
     */
    public static FundCategory findFundCategoryBy(String name) {
        for (FundCategory category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
