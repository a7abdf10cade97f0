package hearts.robots;

import hearts.model.IImmutableGameState;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.Constants;

import java.util.Iterator;

/**
 * Strategy robot that keeps a per-round record of cards already taken in tricks, and uses it to
 * judge whether another player may still beat one of its cards.
 */
public class SmartestRobot implements IRobot {
	private static final long serialVersionUID = 1L;
	/** the list of cards played */
	private CardList fCardPlayed;

	
	public SmartestRobot() {
		// Sized for the whole deck, since one round can record every card.
		this.fCardPlayed = new CardList(Constants.NUMBER_OF_CARDS);
	}

	/**
	 * Chooses the cards to pass: the queen of spades if held, then hearts
	 * from the end of the hand, then the "last" cards of the other suits.
	 * 
	 * @return 3 cards to pass
	 */

	public CardList getCardsToPass(CardList hand) {
		CardList cardsToPass = new CardList(3);
		// Works on a copy, so choosing cards never changes the caller's hand.
		CardList fHand = hand.clone();
		if (fHand.contains(AllCards.CQS)) {
			cardsToPass.add(AllCards.CQS);
			fHand.remove(AllCards.CQS);
		}

		// if there are hearts, pass any
		CardList heartsInHand = fHand.getCardsOf(Card.Suit.HEARTS);
		// After the queen of spades, hearts are taken from the end of the hearts list until three
		// cards are chosen.
		while (heartsInHand.size() > 0 && cardsToPass.size() < 3) {
			cardsToPass.add(heartsInHand.remove(heartsInHand.size() - 1));
		}

		// else return the "last" of the other suits
		while (cardsToPass.size() < 3) {
			// Rebuilt on each pass because the previous pick was removed from fHand, so the same
			// card is never passed twice.
			CardList otherCardsInHand = fHand.getCardsNotOf(Card.Suit.HEARTS);
			Card toPass = otherCardsInHand.remove(0);
			for (Card card : otherCardsInHand) {
				// A card replaces the candidate only if both its suit and rank ordinals are at
				// least as high, so the pick depends on hand order rather than being a strict
				// maximum.
				if (card.getSuit().ordinal() >= toPass.getSuit().ordinal()
						&& card.getRank().ordinal() >= toPass.getRank().ordinal()) {
					toPass = card;
				}
			}
			cardsToPass.add(toPass);
			fHand.remove(toPass);
		}

		return cardsToPass;
	}

	/**
	 * Records the cards won in previous tricks, then plays the 2 of clubs if
	 * held. When leading, picks a card through firstCardPlayed. When void in
	 * the suit led, dumps the queen, ace or king of spades if held, otherwise
	 * the last card of the hand. Otherwise follows suit.
	 */
	public Card getCardToPlay(IImmutableGameState pGame, String pPlayer, String pPassedTo, CardList hand) {
		// removed is used as a flag so as to avoid removing card
		// when they are already removed from the hand
		boolean removed = false;
		Card fCard = null;
		int position = pGame.getCurrentTrick().cardsPlayed();
		
		// a new round: forget the cards of the earlier rounds
		if (pGame.tricksCompleted() == 0) {
			// Cleared on the first trick of each round so counts from the previous round do not
			// carry over.
			fCardPlayed.clear();
		}

		// when leading, the robot itself is the last trick winner
		if (position != 0 || pGame.tricksCompleted() != 0) {
			// Only the last trick winner's pile is merged; addCards skips recorded cards, so
			// merging a pile again adds nothing twice.
			if (pGame.tricksCompleted() != 0) {
				// keep track of the cards taken by the last trick winner
				addCards(fCardPlayed, pGame.getCardsAccumulated(pGame.getLastWinner()));
			}
		}

		// for the first play of round -> 2 of clubs
		if (hand.contains(AllCards.C2C)) {
			fCard = AllCards.C2C;
		} else if (position == 0) {
			// Helpers get clones, so their own remove calls leave the real hand untouched; the
			// real removal happens once at the end.
			fCard = firstCardPlayed(pGame, hand.clone(), fCardPlayed);
		}
		// not leading -> follow suit
		else {
			Card.Suit suitled = pGame.getSuitLed();
			// cards in hand of the suit led
			CardList fCardOfSuit = hand.getCardsOf(suitled);
			if (fCardOfSuit.size() == 0) {
				// Void in the suit led: shed the queen, then the ace, then the king of spades
				// before any other card.
				if (hand.contains(AllCards.CQS)) {
					fCard = AllCards.CQS;
				} else if (hand.contains(AllCards.CAS)) {
					fCard = AllCards.CAS;
				} else if (hand.contains(AllCards.CKS)) {
					fCard = AllCards.CKS;
				} else {
					// This branch removes from the real hand directly, hence the flag that skips
					// the second removal below.
					fCard = hand.remove(hand.size() - 1);
					removed = true;
				}
			}
			// if hearts is led, find big heart to play
			else if (suitled == Card.Suit.HEARTS) {
				fCard = heartToPlay(hand.clone(), fCardPlayed.getCardsOf(Card.Suit.HEARTS), pGame);
			} else {
				fCard = play(hand.clone(), fCardPlayed.getCardsOf(suitled), pGame, suitled);
			}
		}

		if (!removed) {
			hand.remove(fCard);
		}
		return fCard;
	}

	/**
	 * Picks the lead. For a card, info is the number of higher ranks of its suit neither recorded
	 * as taken nor held here; positive info means another player may still beat it. The last
	 * qualifying card in list order wins.
	 */
	private Card firstCardPlayed(IImmutableGameState pGame, CardList hand, CardList played) {
		Card fCard = null;
		// Hearts are led only once hearts have been played in the round.
		if (hand.getCardsOf(Card.Suit.HEARTS).size() != 0 && pGame.heartsPlayed()) {
			Iterator<Card> itr = hand.getCardsOf(Card.Suit.HEARTS).iterator();
			while (itr.hasNext()) {
				Card curr = itr.next();
				
				int inRound = greaterCards(played.getCardsOf(Card.Suit.HEARTS), curr);
				int inHand = greaterCards(hand.getCardsOf(Card.Suit.HEARTS), curr);
				int info = higherCards(curr) - (inRound + inHand);

				if (info > 0) {
					fCard = curr;
				}
			}
		} else {
			
			// pick a non-heart card for which higher cards are still unseen,
			// spades only below the queen
			Iterator<Card> itr = hand.getCardsNotOf(Card.Suit.HEARTS).iterator();
			while (itr.hasNext()) {
				Card curr = itr.next();
				
				int inRound = greaterCards(played.getCardsOf(curr.getSuit()), curr);
				int inHand = greaterCards(hand.getCardsOf(curr.getSuit()), curr);
				int info = higherCards(curr) - (inRound + inHand);

				if (info > 0) {
					if (curr.getSuit() != Card.Suit.SPADES) {
						fCard = curr;
					} else {
						// A spade is chosen here only when it ranks below the queen.
						if (curr.compareTo(AllCards.CQS) < 0) {
							fCard = curr;
						}
					}
				}
			}
		}
		if (fCard == null) {
			// Removing from the clone is harmless; the caller removes the card from the real hand.
			fCard = hand.remove(0);
		}
		return fCard;
	}

	/**
	 * Number of cards in list that is higher than card
	 * 
	 * @param cards
	 * @param card
	 * @return int
	 */
	private int greaterCards(CardList cards, Card card) {
		int nbCards = 0;
		Iterator<Card> itr = cards.iterator();
		while (itr.hasNext()) {
			Card curr = itr.next();
			if (curr.getRank().ordinal() > card.getRank().ordinal()) {
				nbCards++;
			}
		}
		return nbCards;
	}

	/**
	 * 
	 * Return a heart that stays below a higher heart on the table, or else the
	 * heart with the most higher cards not yet seen in hand or already played.
	 * Falls back to the highest heart after three tricks, the lowest otherwise.
	 * 
	 * @param hand
	 * @param played
	 * @return Card
	 */

	private Card heartToPlay(CardList hand, CardList played, IImmutableGameState pGame) {
		boolean used = false;
		int info2 = 0;
		Card fCard = null;
		Iterator<Card> itr = hand.getCardsOf(Card.Suit.HEARTS).iterator();
		while (itr.hasNext()) {
			Card curr = itr.next();
			
			//# of cards bigger than curr was played before
			int inRounds = greaterCards(played, curr);
			
			//# of cards in hand bigger than curr
			int inHand = greaterCards(hand.getCardsOf(Card.Suit.HEARTS), curr);
			//# of cards that may be played
			int info = higherCards(curr) - (inRounds + inHand);
			// A heart below a higher heart already on the table is preferred; used stops the info
			// rule from replacing it, though a later such heart still does.
			if (containHigher(pGame.getCurrentTrick()
					.getCards()
					.getCardsOf(Card.Suit.HEARTS), curr)) {
				fCard = curr;
				used = true;
			} else{
				// Otherwise keep the heart with the largest positive info; on a tie the earlier
				// one stays.
				if (info > info2 && !used) {
					fCard = curr;
					info2 = info;
				} 
			}
		}

		// no heart chosen
		if (fCard == null) {
			// after three tricks play the highest heart, otherwise the lowest
			if (pGame.tricksCompleted() == 3) {
				fCard = hand.getCardsOf(Card.Suit.HEARTS).remove(hand.getCardsOf(Card.Suit.HEARTS).size() - 1);
			} else {
				fCard = hand.getCardsOf(Card.Suit.HEARTS).remove(0);
			}
		}
		return fCard;
	}

	private Card play(CardList hand, CardList played, IImmutableGameState pGame, Card.Suit suit) {
		Card fCard = null;
		int position = pGame.getCurrentTrick().cardsPlayed();
		CardList onTable = pGame.getCurrentTrick().getCards();
		
		// Three cards already down with no queen of spades and no hearts: the trick carries no
		// points, so play the last card of the suit, avoiding the queen.
		if (position == 3 && onTable.contains(AllCards.CQS) == false && onTable.getCardsOf(Card.Suit.HEARTS)
				.size() == 0) {
			CardList list = hand.getCardsOf(suit);
			if (list.contains(AllCards.CQS)) {
				Iterator<Card> itr = list.iterator();
				while (itr.hasNext()) {
					Card curr = itr.next();
					// get not queen of spade card
					if (curr.compareTo(AllCards.CQS) != 0) {
						// If the queen is the only card of the suit, fCard stays null and the
						// fallback below picks it.
						fCard = curr;
					}
				}
			} else {
				fCard = list.remove(list.size() - 1);
			}

		} else {
			int info2 = 0;
			boolean used = false;

			Iterator<Card> itr = hand.getCardsOf(suit).iterator();
			while (itr.hasNext()) {
				Card curr = itr.next();
				//# of cards bigger than curr was played before
				int inRounds = greaterCards(played, curr);
				//# of cards in hand bigger than curr
				int inHand = greaterCards(hand.getCardsOf(suit), curr);
				//# of cards that may be played
				int info = higherCards(curr) - (inRounds + inHand);

				if (containHigher(pGame.getCurrentTrick()
						.getCards()
						.getCardsOf(suit), curr)) {
					fCard = curr;
					used = true;
				} else{
					if (info > info2 && !used) {
						fCard = curr;
						info2 = info;
					} 
				}
			}
		}
		if (fCard == null) {
			// With three tricks completed take the last card of the suit, otherwise the first.
			if (fCard == null && pGame.tricksCompleted() != 3) {
				fCard = hand.getCardsOf(suit).remove(0);
			} else {
				fCard = hand.getCardsOf(suit).remove(hand.getCardsOf(suit).size() - 1);
			}
		}
		return fCard;
	}

	/**
	 * return true if the list contains a card higher than card
	 * 
	 * @param cards
	 * @param card
	 * @return boolean
	 */
	private boolean containHigher(CardList cards, Card card) {
		boolean contain = false;
		Iterator<Card> itr = cards.iterator();
		while (itr.hasNext()) {
			Card curr = itr.next();
			if (card.compareTo(curr) < 0) {
				contain = true;
			}
		}
		return contain;
	}

	/**
	 * return 12 minus the rank ordinal of card: the number of ranks above it
	 * 
	 * @param card
	 * @return int
	 */
	private int higherCards(Card card) {
		// Example: rank ordinal 9 gives 3; ordinal 12 gives 0, so the top rank never has positive
		// info.
		return 12 - card.getRank().ordinal();
	}

	/**
	 * add to record all the cards of win not yet recorded.
	 * 
	 * @param cards
	 * @param win
	 */
	private void addCards(CardList cards, CardList win) {
		Iterator<Card> itr = win.iterator();
		while (itr.hasNext()) {
			Card curr = itr.next();
			if (cards.contains(curr) == false) {
				cards.add(curr);
			}
		}
	}

}
