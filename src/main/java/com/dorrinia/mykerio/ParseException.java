package com.dorrinia.mykerio;

//ошибка, которую вернул сервер, с её текстом
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
