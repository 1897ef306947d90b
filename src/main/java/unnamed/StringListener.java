/*
 * A StringSink subtype that adds a callback receiving text.
 */
package unnamed;

public interface StringListener extends StringSink {
    void onText(String text);
}
