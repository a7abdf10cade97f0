package hearts.util;

/**
 * Notes a problem with CardList operations
 */
public class CardListException extends RuntimeException {
	/**
	 * Unchecked, so callers may ignore the throws clauses on CardList methods.
	 */
	public CardListException(String pMessage) {
		super(pMessage);
	}
}
