package hearts.util;

/**
 * Notes a problem in which a player requested a card from an empty deck.
 */
public class EmptyDeckException extends RuntimeException {
	/**
	 * Unchecked, and the message is fixed, so callers pass no detail.
	 */
	public EmptyDeckException() {
		super("Attempting to draw a card from an empty deck");
	}
}
