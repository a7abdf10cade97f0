package hearts.ui;

/**
 * This is the entry point to the application.
 */
public class Hearts {

    /**
     * Executes the program.
     * @param args Not used.
     */
    public static void main(final String [] args) {
        // The constructor does all the setup; no reference to the game is kept.
        new OpenGame();
    }
}
