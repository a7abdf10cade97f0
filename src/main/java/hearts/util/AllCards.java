/*
 * Holds one shared Card constant for each of the 52 rank and suit pairs, built once when the class
 * loads and read through static fields only, since the private constructor allows no instances.
 * Because Card equality and hash codes rest on rank and suit alone, a Card built elsewhere with
 * the same pair equals its constant, so the constants can stand in for dealt or loaded cards in
 * comparisons and tests. The groups follow the Suit order and, within each, the Rank order, so the
 * constants run in the same order that Card.compareTo sorts them.
 */
package hearts.util;

import hearts.util.Card.Rank;
import hearts.util.Card.Suit;

/**
 * One constant for each of the 52 cards: C, then the rank (2-9, T, J, Q, K, A),
 * then the suit (C, D, S, H).
 */
public final class AllCards {

	/**
	 * Clubs are suit ordinal 0, so their hash codes run from 0 for C2C to 12 for CAC, and none of
	 * them is worth points.
	 */
	public static final Card C2C = new Card(Rank.TWO, Suit.CLUBS);
	public static final Card C3C = new Card(Rank.THREE, Suit.CLUBS);
	public static final Card C4C = new Card(Rank.FOUR, Suit.CLUBS);
	public static final Card C5C = new Card(Rank.FIVE, Suit.CLUBS);
	public static final Card C6C = new Card(Rank.SIX, Suit.CLUBS);
	public static final Card C7C = new Card(Rank.SEVEN, Suit.CLUBS);
	public static final Card C8C = new Card(Rank.EIGHT, Suit.CLUBS);
	public static final Card C9C = new Card(Rank.NINE, Suit.CLUBS);
	public static final Card CTC = new Card(Rank.TEN, Suit.CLUBS);
	public static final Card CJC = new Card(Rank.JACK, Suit.CLUBS);
	public static final Card CQC = new Card(Rank.QUEEN, Suit.CLUBS);
	public static final Card CKC = new Card(Rank.KING, Suit.CLUBS);
	public static final Card CAC = new Card(Rank.ACE, Suit.CLUBS);

	/**
	 * Diamonds hold hash codes 13 to 25; for example, CTD is 1 * 13 + 8 = 21.
	 */
	public static final Card C2D = new Card(Rank.TWO, Suit.DIAMONDS);
	public static final Card C3D = new Card(Rank.THREE, Suit.DIAMONDS);
	public static final Card C4D = new Card(Rank.FOUR, Suit.DIAMONDS);
	public static final Card C5D = new Card(Rank.FIVE, Suit.DIAMONDS);
	public static final Card C6D = new Card(Rank.SIX, Suit.DIAMONDS);
	public static final Card C7D = new Card(Rank.SEVEN, Suit.DIAMONDS);
	public static final Card C8D = new Card(Rank.EIGHT, Suit.DIAMONDS);
	public static final Card C9D = new Card(Rank.NINE, Suit.DIAMONDS);
	public static final Card CTD = new Card(Rank.TEN, Suit.DIAMONDS);
	public static final Card CJD = new Card(Rank.JACK, Suit.DIAMONDS);
	public static final Card CQD = new Card(Rank.QUEEN, Suit.DIAMONDS);
	public static final Card CKD = new Card(Rank.KING, Suit.DIAMONDS);
	public static final Card CAD = new Card(Rank.ACE, Suit.DIAMONDS);

	/**
	 * Spades hold hash codes 26 to 38; CQS, at 2 * 13 + 10 = 36, is the only card in this group
	 * with points, 13 by Card.getPoints.
	 */
	public static final Card C2S = new Card(Rank.TWO, Suit.SPADES);
	public static final Card C3S = new Card(Rank.THREE, Suit.SPADES);
	public static final Card C4S = new Card(Rank.FOUR, Suit.SPADES);
	public static final Card C5S = new Card(Rank.FIVE, Suit.SPADES);
	public static final Card C6S = new Card(Rank.SIX, Suit.SPADES);
	public static final Card C7S = new Card(Rank.SEVEN, Suit.SPADES);
	public static final Card C8S = new Card(Rank.EIGHT, Suit.SPADES);
	public static final Card C9S = new Card(Rank.NINE, Suit.SPADES);
	public static final Card CTS = new Card(Rank.TEN, Suit.SPADES);
	public static final Card CJS = new Card(Rank.JACK, Suit.SPADES);
	public static final Card CQS = new Card(Rank.QUEEN, Suit.SPADES);
	public static final Card CKS = new Card(Rank.KING, Suit.SPADES);
	public static final Card CAS = new Card(Rank.ACE, Suit.SPADES);

	/**
	 * Hearts come last in the order and are worth 1 point each, so these 13 cards with CQS make up
	 * the 26 points of a deck.
	 */
	public static final Card C2H = new Card(Rank.TWO, Suit.HEARTS);
	public static final Card C3H = new Card(Rank.THREE, Suit.HEARTS);
	public static final Card C4H = new Card(Rank.FOUR, Suit.HEARTS);
	public static final Card C5H = new Card(Rank.FIVE, Suit.HEARTS);
	public static final Card C6H = new Card(Rank.SIX, Suit.HEARTS);
	public static final Card C7H = new Card(Rank.SEVEN, Suit.HEARTS);
	public static final Card C8H = new Card(Rank.EIGHT, Suit.HEARTS);
	public static final Card C9H = new Card(Rank.NINE, Suit.HEARTS);
	public static final Card CTH = new Card(Rank.TEN, Suit.HEARTS);
	public static final Card CJH = new Card(Rank.JACK, Suit.HEARTS);
	public static final Card CQH = new Card(Rank.QUEEN, Suit.HEARTS);
	public static final Card CKH = new Card(Rank.KING, Suit.HEARTS);
	public static final Card CAH = new Card(Rank.ACE, Suit.HEARTS);

	private AllCards() {
		// Private constructor to prevent instantiation
	}
}
