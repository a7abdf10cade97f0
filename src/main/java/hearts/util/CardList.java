package hearts.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The CardList class contains several operations and fields to support the
 * various groups of cards in the Hearts game.
 * 
 */
public class CardList implements Cloneable, Iterable<Card>, Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * The maximum number of cards allowed in this CardList. A negative size
	 * given to the constructor results in a maximum of 0.
	 */
	private int fMaxCards;

	/**
	 * Tracks the current number of cards in this CardList. This value should
	 * always be between the values of 0 and fMaxCards.
	 */
	private int fCurrentSize;

	/**
	 * Represents the cards maintained by this CardList, kept ordered by card
	 * hash code.
	 */
	private ArrayList<Card> fDeck;

	/**
	 * Constructs an empty CardList, where the maximum number of cards allowed
	 * within the list is {@code size}, and the current size of the list shall
	 * always be between 0 and {@code size}.
	 * 
	 * @param size
	 *            the maximum number of cards allowed in this list
	 */
	public CardList(int size) {
		// A negative size is clamped to 0, so every add to such a list fails as full.
		fCurrentSize = 0;
		if (size >= 0) {
			fMaxCards = size;
			fDeck = new ArrayList<Card>(fMaxCards);
		} else {
			fMaxCards = 0;
			fDeck = new ArrayList<Card>(0);
		}
	}

	/**
	 * Gets the current number of cards within this CardList
	 * 
	 * @return the current number of cards in the list
	 */
	public int size() {
		return fCurrentSize;
	}

	/**
	 * Adds the passed {@code Card} to this list
	 * 
	 * @param card
	 *            the card to add to the list
	 * @throws CardListException
	 *             if {@code card} is already in the list
	 * @throws CardListException
	 *             if there is no room for another card in the list
	 */
	public void add(Card card) throws CardListException{
		// Capacity is checked before duplicates, so a full list reports full even for a card it
		// already holds.
		if(fCurrentSize == fMaxCards){
			throw new CardListException("List is already full");
		}
		if(fDeck.contains(card)){
			throw new CardListException("Card exists");
		}else{
			if(fCurrentSize == 0){
				fDeck.add(card);
				fCurrentSize++;
			}
			else{
				// Insert before the first card whose hash code is not smaller
				Iterator<Card> itr = iterator();
				// Stops at the first card with an equal or larger hash code, or at size() if none.
				// With hash codes 3, 7, 9, adding 8 gives position 2.
				int position = 0;
				while(itr.hasNext()){
					Card temp = itr.next();
					if(temp.hashCode() >= card.hashCode()){break;}
					position++;
				}
				fDeck.add(position, card);
				fCurrentSize++;
			}
		}
	}

	/**
	 * Adds all of the cards in the passed {@code CardList} to this list
	 * 
	 * @param cardList
	 *            list of cards to add to this list
	 * @throws CardListException
	 *             if there are not enough empty locations to add every card in
	 *             {@code cardList} to this list
	 * @throws CardListException
	 *             if any of the cards in {@code cardList} are already in this
	 *             list. Note that if this exception occurs, NO cards are added
	 */
	public void addAll(CardList cardList) throws CardListException {
		// Capacity and duplicates are both checked before any add, so a failing call leaves this
		// list unchanged.
		if(cardList.size()+this.size() > this.fMaxCards){throw new CardListException("Too many cards to add");}
		Iterator<Card> itr = cardList.iterator();
		while(itr.hasNext()){
			Card c = itr.next();
			if(fDeck.contains(c)){throw new CardListException("Card already exists in hand");}
		}
		// Each add re-sorts by hash code, so the order of cardList does not matter.
		for(Card card:cardList){
				this.add(card);
		}
	}

	/**
	 * Removes the given card from the list. If the passed card is not in this
	 * CardList, then a {@code CardListException} will be thrown.
	 * 
	 * @param card
	 *            card to be removed from this list
	 * @throws CardListException
	 *             if the passed card is not already in this list
	 */
	public void remove(Card card) throws CardListException {
		// Matching uses equals, as in add, so the size drops by exactly one.
		if(fDeck.contains(card)){
			fDeck.remove(card);
			fCurrentSize--;
		}
		else{
			throw new CardListException("Card not in list");
		}
	}

	/**
	 * Removes and returns the card at the given index.
	 */
	public Card remove(int index){
		// An out-of-range index throws before the count is decremented, which keeps fCurrentSize
		// in step with fDeck.
		Card card = fDeck.remove(index);
		fCurrentSize--;
		return card;
	}
	/**
	 * Provides a new {@code Iterator} for this list. In general, you probably
	 * want to avoid using the {@code Iterator.remove()} method. Instead, just
	 * call the {@code CardList.remove()} method.
	 */
	public Iterator<Card> iterator() {
		// This is the backing list's own iterator. Iterator.remove does not update fCurrentSize,
		// so the count would no longer match the list.
		return fDeck.iterator();
	}

	/**
	 * Clears all the cards from the list
	 */
	public void clear() {
		fDeck = new ArrayList<Card>(fMaxCards);
		fCurrentSize = 0;
	}

	/**
	 * Provides a string containing a compact representation of each card in the
	 * hand. Each card will be formatted according to Card.toCompactString(),
	 * with cards separated by spaces.
	 */
	public String toString() {
		// An empty list yields an empty string, and spaces go only between cards.
		String s = "";
		Iterator<Card> itr = iterator();
		while(itr.hasNext()){
			Card temp = itr.next();
			s = s + temp.toCompactString();
			if(itr.hasNext()){s = s + " ";}
		}
		return s;
	}

	/**
	 * Provides a clone of this CardList object. Users note that although the
	 * CardList itself is cloned, the cards contained within the CardList are
	 * not deep copied.
	 * 
	 * @return a clone of the list
	 */
	public CardList clone() {
		// The clone keeps this list's maximum, and add re-sorts by hash code, so the order
		// matches.
		CardList myClone = new CardList(this.fMaxCards);
		Iterator<Card> itr = this.iterator();
		while(itr.hasNext()){
			Card temp = itr.next();
			myClone.add(temp);
		}		
		return myClone;
	}

	/**
	 * Gets whether the given card is in this CardList
	 * 
	 * @param card
	 *            the card to check for
	 * @return true if the card is in the CardList
	 */
	public boolean contains(Card card) {
		if(fDeck.contains(card)){return true;}
		return false;
	}

	/**
	 * Gets a list of cards in this list of cards matching the suit provided as
	 * argument
	 * 
	 * @param pSuit
	 *            the suit of cards to return in the list
	 * @return a list of all of the cards matching the suit given
	 */
	public CardList getCardsOf(Card.Suit pSuit) {
		CardList hand = new CardList(fMaxCards);
		Iterator<Card> itr = iterator();
		while(itr.hasNext()){
			Card temp = itr.next();
			if(temp.getSuit() == pSuit){
				hand.add(temp);
			}
		}
		// The result's maximum shrinks to its count, so the list is full. For example, 4 hearts
		// from a 13-card hand give a maximum of 4, and later adds throw.
		hand.fMaxCards = hand.size();
		return hand;
	}

	/**
	 * Gets a list of cards in this list of cards not matching the suit provided
	 * as argument
	 * 
	 * @param pSuit
	 *            the suit of the cards to skip in the list
	 * @return a list of all of the cards not matching the suit given
	 */
	public CardList getCardsNotOf(Card.Suit pSuit) {
		CardList hand = new CardList(fMaxCards);
		Iterator<Card> itr = iterator();
		while(itr.hasNext()){
			Card temp = itr.next();
			if(!(temp.getSuit() == pSuit)){
				hand.add(temp);
			}
		}
		// As in getCardsOf, the result is capped at exactly the cards copied.
		hand.fMaxCards = hand.size();
		return hand;
	}

}
