package hearts.model;

import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.Constants;

import java.io.Serializable;

/**
 * A player of the game: a name, a hand of at most 13 cards and a score.
 */
public class Player implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final int HAND_SIZE = Constants.NUMBER_OF_CARDS / Constants.NUMBER_OF_PLAYERS;
	private String fName;
	private CardList fHand;
	private int fScore;

	public Player(String pName) {
		fName = pName;
		fHand = new CardList(HAND_SIZE);
		fScore = 0;
	}

	public String getName() {
		return fName;
	}

	public String toString() {
		return fName;
	}

	/**
	 * @return a copy of the hand: changing it leaves the hand as it is
	 */
	public CardList getHand() {
		return fHand.clone();
	}

	public String getHandString() {
		return fHand.toString();
	}

	/**
	 * @throws ModelException if the hand is full
	 * @throws hearts.util.CardListException if the card is already in the hand
	 */
	public void addCard(Card pCard) throws ModelException {
		if (fHand.size() == HAND_SIZE) {
			throw new ModelException("The hand is full");
		}
		fHand.add(pCard);
	}

	/**
	 * @throws hearts.util.CardListException if there is no room for the cards,
	 *             or one is already in the hand; then none is added
	 */
	public void addCards(CardList pCards) {
		fHand.addAll(pCards);
	}

	/**
	 * @throws ModelException if the card is not in the hand
	 */
	public void removeCard(Card pCard) throws ModelException {
		if (!fHand.contains(pCard)) {
			throw new ModelException("Card not in hand");
		}
		fHand.remove(pCard);
	}

	/**
	 * @throws ModelException if a card is not in the hand; then none is removed
	 */
	public void removeCards(CardList pCards) throws ModelException {
		for (Card card : pCards) {
			if (!fHand.contains(card)) {
				throw new ModelException("Card not in hand");
			}
		}
		for (Card card : pCards) {
			fHand.remove(card);
		}
	}

	/**
	 * @return the cards of the hand of the given suit
	 */
	public CardList getCardsFor(Card.Suit pSuit) {
		return fHand.getCardsOf(pSuit);
	}

	public void clearHand() {
		fHand.clear();
	}

	public int getScore() {
		return fScore;
	}

	public void addToScore(int pPoints) {
		fScore += pPoints;
	}

	public void resetScore() {
		fScore = 0;
	}
}
