package hearts.util;

import java.io.Serializable;

/**
 * A playing card, with a rank and a suit. Two cards are equal when their rank
 * and suit are, and cards are ordered by suit, then rank.
 */
public class Card implements Comparable<Card>, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The ranks, from the lowest to the highest.
	 */
	public enum Rank {
		TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE
	}

	/**
	 * The suits, in the order the hands are sorted by.
	 */
	public enum Suit {
		CLUBS, DIAMONDS, SPADES, HEARTS
	}

	/**
	 * The one-letter symbol of each rank, in the order of Rank.
	 */
	private static final String RANK_SYMBOLS = "23456789TJQKA";

	private final Rank fRank;
	private final Suit fSuit;

	public Card(Rank pRank, Suit pSuit) {
		fRank = pRank;
		fSuit = pSuit;
	}

	public Rank getRank() {
		return fRank;
	}

	public Suit getSuit() {
		return fSuit;
	}

	/**
	 * Points this card is worth to the player who takes it: 1 for a heart, 13
	 * for the queen of spades, 0 otherwise.
	 */
	public int getPoints() {
		if (fSuit == Suit.HEARTS) {
			return 1;
		}
		if (fSuit == Suit.SPADES && fRank == Rank.QUEEN) {
			return 13;
		}
		return 0;
	}

	/**
	 * @return the rank and suit in two letters, such as "QS" or "TH"
	 */
	public String toCompactString() {
		return "" + RANK_SYMBOLS.charAt(fRank.ordinal()) + fSuit.name().charAt(0);
	}

	public String toString() {
		return fRank + " of " + fSuit;
	}

	public int compareTo(Card pCard) {
		return hashCode() - pCard.hashCode();
	}

	public boolean equals(Object pObject) {
		return pObject instanceof Card && ((Card) pObject).fRank == fRank
				&& ((Card) pObject).fSuit == fSuit;
	}

	/**
	 * Distinct for each card, increasing by suit, then rank.
	 */
	public int hashCode() {
		return fSuit.ordinal() * Rank.values().length + fRank.ordinal();
	}
}
