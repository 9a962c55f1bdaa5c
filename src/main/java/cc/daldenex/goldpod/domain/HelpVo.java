/*
 * page is the only field with a setter, so the joined full link can replace the relative one in
 * place and later reads see it.
 */
package cc.daldenex.goldpod.domain;

/**
 * A help topic. page is relative to the basePath of the InfoVo that lists it until
 * HelpCenterFragment joins the two.
 */
public class HelpVo {

    private String title;

    private String description;

    private String page;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
