/*
 * Read-only promotion record filled by deserialization. The dates stay as server text and are not
 * parsed here; id is a boxed Long, so it is null when absent.
 */
package cc.daldenex.goldpod.domain;

/**
 * A platform activity (promotion) with its banner image and the page it opens.
 */
public class ActivityVo {

    private Long id;

    private String name;

    private String image;

    private String url;

    private String startDate;

    private String endDate;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
