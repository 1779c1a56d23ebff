package com.ralnezo.sdk.filter;

public final class TextBuilders{
    /**
     * Returns a new builder holding the argument. A null String argument is appended as the text
     * "null".
     */
    public static StringBuilder startBuilder(String vararg){
        return new StringBuilder().append(vararg);
    }
}
