package cc.daldenex.goldpod.util;

/**
 * An action that an H5 page asks the app for by following a link of the form
 * "goldpod://action/param", e.g. "goldpod://yy/2". The action "yy" returns to the home screen,
 * with the param saying what it shows there ("" for its default). A link of any other form is an
 * ordinary page and parses to an empty action.
 */
public class H5ActionUrl {

    private static final String PREFIX = "goldpod://";

    private static final String ACTION_HOME = "yy";

    public final String action;

    public final String param;

    H5ActionUrl(String action, String param) {
        this.action = action;
        this.param = param;
    }

    public static H5ActionUrl parse(String url) {
        if (url == null || !url.startsWith(PREFIX)) {
            return new H5ActionUrl("", "");
        }
        String rest = url.substring(PREFIX.length());
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return new H5ActionUrl(rest, "");
        }
        return new H5ActionUrl(rest.substring(0, slash), rest.substring(slash + 1));
    }

    /**
     * The action that returns to the home screen with the given param.
     */
    public static H5ActionUrl build(String param) {
        // This makes the parsed form only; no link string is built.
        return new H5ActionUrl(ACTION_HOME, param);
    }
}
