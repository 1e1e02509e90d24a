package lt.galravik.manual;

/**
 * Bendros aplikacijos konfigūracijos klasė.
 */
public class Config {
    /**
     * A single shared constant, so every user of the manuals reference agrees on the name.
     */
    public static final String MANUALS_REFERENCE = "manuals";
}
