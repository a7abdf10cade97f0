package hearts.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * A deck of cards, from which players receive their hands.
 */
public class Deck implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * List of all the cards remaining in the deck, to be drawn from one at a
	 * time. Drawing removes the card from this list.
	 */
	private ArrayList<Card> fDeck;

	/**
	 * Keeps track of the current number of cards left in the deck
	 */
	private int fSizeOfDeck;

	/**
	 * Generates random numbers we use to shuffle up the cards in the game
	 */
	private Random fGenerator = new Random();

	/**
	 * Constructs a full, unshuffled Deck of cards
	 */
	public Deck() {
		// Built rank by rank, with each rank in every suit. fSizeOfDeck assumes Rank and Suit give
		// 52 cards.
		ArrayList<Card> myDeck = new ArrayList<Card>(Constants.NUMBER_OF_CARDS);
		Card.Rank[] rankValues = Card.Rank.values();
		Card.Suit[] suitValues = Card.Suit.values();
		for (Card.Rank r : rankValues) {
			for (Card.Suit s : suitValues) {
				myDeck.add(new Card(r, s));
			}
		}
		fDeck = myDeck;
		fSizeOfDeck = Constants.NUMBER_OF_CARDS;
	}

	/**
	 * Refills the deck with all cards and puts them in a random order by
	 * repeatedly moving a randomly chosen card to a new list.
	 */
	public void shuffle() {
		
		//Create a new deck so there are 52 cards at the start.
		fDeck = new ArrayList<Card>(Constants.NUMBER_OF_CARDS);
		Card.Rank[] rankValues = Card.Rank.values();
		Card.Suit[] suitValues = Card.Suit.values();
		for (Card.Rank r : rankValues) {
			for (Card.Suit s : suitValues) {
				fDeck.add(new Card(r, s));
			}
		}
		// Shuffling refills the deck, so cards already drawn come back.
		fSizeOfDeck = Constants.NUMBER_OF_CARDS;
		
		
		ArrayList<Card> temporaryDeck = new ArrayList<Card>(Constants.NUMBER_OF_CARDS);
		int randomPosition;
		Card currentCard;
		
		// Each pass moves one uniformly chosen remaining card, so the loop runs 52 times.
		while(fDeck.size() > 0){
			//Select a random position in the deck from range [0,fDeck.size())
			randomPosition = fGenerator.nextInt(fDeck.size());
			currentCard = fDeck.remove(randomPosition);
			temporaryDeck.add(currentCard);
		}
		//Change the internal order of the deck
		fDeck = temporaryDeck;
	}

	/**
	 * Removes and returns the first card from the deck.
	 * 
	 * @return the first undrawn card from the deck
	 * @throws EmptyDeckException
	 *             if the deck is empty
	 */
	public Card draw() throws EmptyDeckException {
		// Emptiness comes from the counter, which must track fDeck's length.
		if(fSizeOfDeck == 0){throw new EmptyDeckException();}
		fSizeOfDeck--;
		// Removing index 0 shifts the rest, so draws follow the shuffled order.
		return fDeck.remove(0);
	}

	/**
	 * @return the current number of cards until the deck is empty
	 */
	public int size() {
		return fSizeOfDeck;
	}
}
