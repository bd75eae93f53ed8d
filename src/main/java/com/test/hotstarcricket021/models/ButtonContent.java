package com.test.hotstarcricket021.models;

import java.io.Serializable;

/**
 * What one home button opens: contentType is KeyStore.CONTENT_URL (url is loaded) or
 * KeyStore.CONTENT_TEXT (text is shown). Field names are the database record's keys.
 */
public class ButtonContent implements Serializable {

    /**
     * Kept Serializable because it is passed to WebViewActivity as an Intent extra; any field
     * added here must be serializable too.
     */
    private String contentType;
    private String url;
    private String text;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
