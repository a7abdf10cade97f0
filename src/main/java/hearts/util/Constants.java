package hearts.util;

/**
 * Draws attention to Constant values that are used throughout the Hearts code
 */
public final class Constants {
	/**
	 * Total number of cards in a deck
	 */
	public static final int NUMBER_OF_CARDS = 52;

	/**
	 * Number of tricks played to complete game
	 */
	public static final int NUMBER_OF_TRICKS = 13;

	/**
	 * Number of players per Hearts game
	 */
	public static final int NUMBER_OF_PLAYERS = 4;

	/**
	 * Never called, so Constants has no instances and its fields are read statically.
	 */
	private Constants() {
		// Private constructor to prevent instantiation
	}
}
