package we.studio.embed;

/**
 * The code's string hiding: every literal of the SDK passes through {@link #decrypt(String)}.
 * It decodes nothing and returns its argument unchanged.
 */
final class StringFog {
    private StringFog() {
    }

    /**
     * Returns its argument itself, so callers get back exactly the literal they pass.
     */
    static String decrypt(String data) {
        return data;
    }
}
