package com.dorrinia.mykerio;

//результат входа или проверки кода
public enum Response {
    OK,
    ERROR,
    VERIFICATION_REQUIRED;                  //аккаунту нужен код двухэтапной проверки

    private String message = null;

    /**
     * The service's text for ERROR, or the connection's failure.
     */
    public String getMessage() {
        return message;
    }

    Response setMessage(String message) {
        this.message = message;
        return this;
    }
}
