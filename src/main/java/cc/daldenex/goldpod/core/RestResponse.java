/*
 * Read-only generic envelope: the fields are private, with no setters or constructor, so only
 * reflective deserialization fills them. T fixes the value's type for each call, and a key missing
 * from the response leaves its field null.
 */
package cc.daldenex.goldpod.core;

/**
 * Body of every API answer: the value asked for and a message whose code tells the outcome.
 */
public class RestResponse<T> {

    private T value;

    private Message message;

    public T getValue() {
        return value;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Result code with a short summary and a longer detail, both meant to be shown to the user.
     */
    public static class Message {

        private String code;

        private String summary;

        private String detail;

        public String getCode() {
            return code;
        }

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }
    }
}
