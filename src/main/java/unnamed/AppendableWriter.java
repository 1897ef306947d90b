/*
 * Lets Writer-based code write into any Appendable by forwarding characters to it. Array writes
 * reuse one CharSequence view over the caller's array, so no characters are copied before
 * appending. flush and close do nothing, which leaves the Appendable's lifecycle to whoever owns
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Adapts an {@code Appendable} to a {@code Writer}.
 */
public final class AppendableWriter extends Writer {

    public final Appendable appendable;
    /**
     * Reused by every array write; its array is replaced on each call.
     */
    public final CharArraySequence charSequenceBuffer = new CharArraySequence();

    public AppendableWriter(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] chars, int offset, int length)
        throws IOException {
        charSequenceBuffer.chars = chars;
        // Appends the half-open range from offset to offset plus length, so offset 2 and length 3
        // appends chars[2], chars[3] and chars[4].
        appendable.append(charSequenceBuffer, offset, offset + length);
    }

    @Override
    public void write(int ch) throws IOException {
        appendable.append((char) ch);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    static class CharArraySequence implements CharSequence {

        public char[] chars;

        public CharArraySequence() {
        }

        @Override
        public int length() {
            // Reports the whole array's length, not the written slice; the start and end passed to
            // append select the slice.
            return chars.length;
        }

        @Override
        public char charAt(int i) {
            return chars[i];
        }

        @Override
        public CharSequence subSequence(final int start, final int end) {
            // Copies the requested range into a new String.
            return new String(chars, start, end - start);
        }
    }

}
