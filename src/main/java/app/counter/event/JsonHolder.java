/*
 * Holds one Parser instance, created at class load and shared process-wide.
 */
package app.counter.event;

public abstract class JsonHolder {

    public static final Parser parser = new Parser();
}
