/*
 * Unchecked exception carrying only a message, which is handed to RuntimeException.
 */
package fi.selmenex.mc.deafission.util;

public class Wtf extends RuntimeException {

    public Wtf(String s) {
        super(s);
    }
}
