package com.dalroro.jse.util;

public interface IStringParser {
    
    /**
     * 
     * @param line line not null or ""(Strig.isEmpty)
     */
    void parse(final String line);
    
}
